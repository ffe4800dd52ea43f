/*
 * Shared string constants for events: type values, trigger-method values, reserved names for
 * events the SDK makes itself, predefined user event names, app-list keys, and attribute keys for
 * device information. As interface fields they are implicitly public static final compile-time
 * constants, so they can be used as switch labels. The type and method groups share the value sys,
 * and the manager core sets SINA_SYS_EVENT as both type and method on its session and device-info
 * events.
 */
package com.sina.simasdk.event;

public interface SIMAEventConst {
    //type
    String SINA_SYS_EVENT = "sys";
    /**
     * The user and custom values are type strings for events that callers build themselves.
     */
    String SINA_USER_EVENT = "user";
    String SINA_CUSTOM_EVENT = "custom";

    //method
    String SINA_METHOD_SYS = "sys";
    String SINA_METHOD_CLICK = "click";
    String SINA_METHOD_OPEN = "OPEN";
    String SINA_METHOD_VOICE = "voice";
    String SINA_METHOD_SLIDE = "slide";
    String SINA_METHOD_SHAKE = "shake";

    //system event name
    String SESSION_START_EVENT = "_SessionStart";
    String SESSION_END_EVENT = "_SessionEnd";
    /**
     * Launch, invoke and crash names sit with the session names but are not sent by the shown
     * manager code.
     */
    String LAUNCH_EVENT = "_LaunCh";
    String APP_INVOKE_EVENT = "_RouSe";
    String DEVICE_INFO_EVENT ="_DeviceInfo";
    String CRASH_EVENT = "_CRash";

    // user event
    String LOGIN_EVENT = "_LoGin";
    String REGISTER_EVENT = "_ReGister";
    String SHARE_EVENT = "_SHare";
    String VIDEO_START_EVENT = "_VedioStart";
    String VIDEO_END_EVENT = "_VedioEnd";
    String EDIT_START_EVENT = "_EditStart";
    String EDIT_END_EVENT = "_EditEnd";
    String READ_START_EVENT = "_ReadStart";
    String READ_END_EVENT = "_ReadEnd";
    String SEARCH_EVENT = "_SeaRCh";
    String FEED_CLICK_EVENT = "_FeedClick";
    String EXPOSURE_EVENT = "_ExPosure";

    //app list event
    String APP_LIST_EVENT = "CL_M_9";
    String APP_LIST_RL = "rl";
    String APP_LIST_AL = "al";
    String APP_LIST_PL = "pl";

    //device info key
    String D_DEVICE = "device";
    String D_MANUFACTURER = "manufacturer";
    String D_MODEL = "model";
    String D_BOARD = "board";
    String D_HARDWARE = "hardware";
    String D_PRODUCT = "product";
    String D_BUILD_BRAND = "buildBrand";
    String D_BOOTLOADER = "bootloader";
    String D_ANDROID_ID = "androidId";
    String D_GSF_ID = "gsfId";
    String D_PSEUDO_UNIQUE_ID = "pseudoUniqueId";
    String D_SIM_SERIAL = "simSerial";
    String D_IMEI = "imei";
    String D_NUMBER_OF_ACTIVE_SIM = "numberOfActiveSim";
    String D_PHONE_TYPE = "phoneType";
    String D_COUNTRY = "country";
    String D_CARRIER = "carrier";
    String D_BLUETOOTH_MAC = "bluetoothMAC";
    String D_DENSITY = "density";
    String D_IS_WIFI_ENABLED = "isWifiEnabled";
    String D_IS_NFC_PRESENT = "isNfcPresent";
    String D_IS_NFC_ENABLED = "isNfcEnabled";
    String D_IS_FINGER_PRINT_SENSOR_PRESENT = "isFingerprintSensorPresent";
    String D_ARE_FINGER_PRINTS_ENROLLED = "areFingerprintsEnrolled";
    String D_SENSOR_RESOLUTION = "sensorResolution";
    String D_NETWORK_TYPE = "networkType";
    String D_RESOLUTION = "resolution";
    String D_VERSION = "version";
    String D_IS_NETWORK_AVAILABLE = "isNetworkAvailable";
    String D_IPV4_ADDRESS = "ipv4Address";
    String D_IPV6_ADDRESS = "ipv6Address";
    String D_BUILD_ID = "buildID";
    String D_BUILD_TIME = "buildTime";
    String D_BUILD_USER = "buildUser";
    String D_BUILD_HOST = "buildHost";
    String D_BUILD_TAGS = "buildTags";
    String D_BUILD_VERSION_RELEASE = "buildVersionRelease";
    String D_BUILD_VERSION_SDK = "buildVersionSDK";
    String D_BUILD_VERSION_INCREMENTA = "buildVersionIncrementa";
    String D_BUILD_VERSION_CODE_NAME = "buildVersionCodeName";
    String D_RADIO_VER = "radioVer";
    /**
     * D_OS_VERISION holds osVersion; callers must use the constant name as written.
     */
    String D_OS_VERISION = "osVersion";
    String D_OS_CODE_NAME = "osCodeName";
    String D_TOTAL_RAM = "totalRAM";
    String D_TOTAL_INTERNAL_MEMORY_SIZE = "totalInternalMemorySize";
    String D_AVAILABLE_INTERNAL_MEMORY_SIZE = "availableInternalMemorySize";
    String D_IS_DEVICE_ROOTED = "isDeviceRooted";
    String D_IS_SIM_NETWORK_LOCKED = "isSimNetworkLocked";
    /**
     * D_TOTAL_EXTENRAL_MEMORY_SIZE holds totalExternalMemorySize; the constant name must be used
     * as written.
     */
    String D_TOTAL_EXTENRAL_MEMORY_SIZE = "totalExternalMemorySize";
    String D_AVAILABLE_EXTERNAL_MEMORY_SIZE = "availableExternalMemorySize";
    String D_IS_MULTI_SIM = "isMultiSim";
    String D_LATITUDE = "latitude";
    String D_LONGITUDE = "longitude";
    String D_IMSI = "imsi";
    String D_WIFI_SSID = "wifiSSID";
    String D_WIFI_MAC = "wifiMAC";
    String D_WIFI_BSSID = "wifiBSSID";
    String D_WIFI_LINK_SPEED = "wifiLinkSpeed";
    String D_VENDOR = "vendor";
    String D_FINGERPRINT = "fingerprint";
    String D_ABIS = "abis";
    String D_ABIS32 = "abis32";
    String D_ABIS64 = "abis64";
    String D_BATTERY_HEALTH = "batteryHealth";
    String D_BATTERY_PERCENTAGE = "batteryPercentage";
    String D_BATTERY_TECHNOLOGY = "batteryTechnology";
    String D_BATTERY_TEMPERATURE = "batteryTemperature";
    String D_BATTERY_VOLTAGE = "batteryVoltage";
    String D_POWER = "power";
    String D_MAXIMUM_RANGE = "maximumRange";
    String D_REFRESH_RATE = "refreshRate";
    String D_PHYSICAL_SIZE = "physicalSize";
    String D_SCREEN_DISPLAY_ID = "screenDisplayID";
    String D_IS_DEVICE_CHARGING = "isDeviceCharging";
    String D_CHARGING_SOURCE = "chargingSource";
    String D_IS_BATTERY_PRESENT = "isBatteryPresent";

}
