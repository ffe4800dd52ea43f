/*
 * Gathers device, hardware, network, SIM, sensor and location readings through the EasyDeviceInfo
 * modules and flattens them into one String-to-Object map. getAllDeviceInfo is the only public
 * entry: it calls one private getter per area and merges each result into a fresh map. Areas whose
 * values stay fixed keep their results in static maps that are filled on first use and then
 * returned as they are. Battery, location, memory availability, network and SIM readings are taken
 * anew on every call. Each getter catches its own exceptions, so an area that fails leaves keys
 * out instead of failing the whole call.
 */
package com.sina.simasdk.utils;

import android.hardware.Sensor;

import github.nisrulz.easydeviceinfo.base.EasyBatteryMod;
import github.nisrulz.easydeviceinfo.base.EasyBluetoothMod;
import github.nisrulz.easydeviceinfo.base.EasyCpuMod;
import github.nisrulz.easydeviceinfo.base.EasyDeviceMod;
import github.nisrulz.easydeviceinfo.base.EasyDisplayMod;
import github.nisrulz.easydeviceinfo.base.EasyFingerprintMod;
import github.nisrulz.easydeviceinfo.base.EasyIdMod;
import github.nisrulz.easydeviceinfo.base.EasyLocationMod;
import github.nisrulz.easydeviceinfo.base.EasyMemoryMod;
import github.nisrulz.easydeviceinfo.base.EasyNetworkMod;
import github.nisrulz.easydeviceinfo.base.EasyNfcMod;
import github.nisrulz.easydeviceinfo.base.EasySensorMod;
import github.nisrulz.easydeviceinfo.base.EasySimMod;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceInfoUtils {
    /**
     * Static caches, one per area. Each is filled by its synchronized getter and only read after
     * that, so every caller shares them for as long as the class is loaded.
     */
    private static Map<String, Object> mBluetoothInfo = new HashMap<>();
    private static Map<String, Object> mCpuInfo = new HashMap<>();
    private static Map<String, Object> mDeviceInfo = new HashMap<>();
    private static Map<String, Object> mDisplayInfo = new HashMap<>();
    private static Map<String, Object> mIDInfo = new HashMap<>();
    private static Map<String, Object> mMemoryInfo = new HashMap<>();
    private static Map<String, Object> mNfcInfo = new HashMap<>();
    private static Map<String, Object> mSensorInfo = new HashMap<>();
    private static Map<String, Object> mFingerprintInfo = new HashMap<>();

    /**
     * Merges the areas in this fixed order into a new map, so a caller can change the result
     * without touching the caches; if two areas produce the same key, the one merged later wins.
     * This method takes no lock itself, but each caching getter locks on DeviceInfoUtils.class
     * while it reads or fills its map.
     */
    public static Map<String, Object> getAllDeviceInfo() {
        Map<String, Object> info = new HashMap<>();
        info.putAll(getBatteryInfo());
        info.putAll(getBluetoothInfo());
        info.putAll(getCpuInfo());
        info.putAll(getDeviceInfo());
        info.putAll(getDisplayInfo());
        info.putAll(getIDInfo());
        info.putAll(getLocationInfo());
        info.putAll(getMemoryInfo());
        info.putAll(getNetworkInfo());
        info.putAll(getNfcInfo());
        info.putAll(getSimInfo());
        info.putAll(getSensorInfo());
        info.putAll(getFingerprintInfo());
        return info;
    }

    /**
     * Not cached: a fresh local map is filled on every call, so percentage and charging state
     * reflect the moment of the call. If one reading throws, the keys stored before it remain and
     * the rest are missing.
     */
    private static Map<String, Object> getBatteryInfo() {
        Map<String, Object> info = new HashMap<>();
        try {
            EasyBatteryMod batteryMod = new EasyBatteryMod(SNPackageUtils.getContext());
            info.put("batteryTechnology", batteryMod.getBatteryTechnology());
            info.put("batteryHealth", batteryMod.getBatteryHealth());
            info.put("batteryVoltage", batteryMod.getBatteryVoltage());
            info.put("isBatteryPresent", batteryMod.isBatteryPresent());
            info.put("batteryPercentage", batteryMod.getBatteryPercentage());
            info.put("isDeviceCharging", batteryMod.isDeviceCharging());
            info.put("batteryTemperature", batteryMod.getBatteryTemperature());
            info.put("chargingSource", batteryMod.getChargingSource());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Static synchronized, so two first calls cannot fill the cache at the same time; once the MAC
     * entry is stored, the same map is returned without querying again.
     */
    private static synchronized Map<String, Object> getBluetoothInfo() {
        try {
            // The non-empty test is the cache check. An exception before any put leaves the map
            // empty, so the next call tries again. A partial fill in a multi-key getter is kept
            // and never completed.
            if (mBluetoothInfo.size() > 0) {
                return mBluetoothInfo;
            }
            EasyBluetoothMod bluetoothMod = new EasyBluetoothMod(SNPackageUtils.getContext());
            mBluetoothInfo.put("bluetoothMAC", bluetoothMod.getBluetoothMAC());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mBluetoothInfo;
    }

    /**
     * EasyCpuMod needs no Context. The three ABI strings are cached after the first call that
     * stores at least one of them.
     */
    private static synchronized Map<String, Object> getCpuInfo() {
        try {
            if (mCpuInfo.size() > 0) {
                return mCpuInfo;
            }
            EasyCpuMod cpuMod = new EasyCpuMod();
            mCpuInfo.put("abis", cpuMod.getStringSupportedABIS());
            mCpuInfo.put("abis32", cpuMod.getStringSupported32bitABIS());
            mCpuInfo.put("abis64", cpuMod.getStringSupported64bitABIS());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mCpuInfo;
    }

    /**
     * Caches 25 build and identity values on first use. If a getter throws partway, only the keys
     * before it are stored, and because the map is then non-empty, the later keys stay absent on
     * every later call.
     */
    private static synchronized Map<String, Object> getDeviceInfo() {
        try {
            if (mDeviceInfo.size() > 0) {
                return mDeviceInfo;
            }
            EasyDeviceMod deviceMod = new EasyDeviceMod(SNPackageUtils.getContext());
            mDeviceInfo.put("imei", deviceMod.getIMEI());
            mDeviceInfo.put("screenDisplayID", deviceMod.getScreenDisplayID());
            mDeviceInfo.put("buildVersionCodeName", deviceMod.getBuildVersionCodename());
            mDeviceInfo.put("buildVersionIncrementa", deviceMod.getBuildVersionIncremental());
            mDeviceInfo.put("buildVersionSDK", deviceMod.getBuildVersionSDK());
            mDeviceInfo.put("buildID", deviceMod.getBuildID());
            mDeviceInfo.put("manufacturer", deviceMod.getManufacturer());
            mDeviceInfo.put("model", deviceMod.getModel());
            mDeviceInfo.put("osCodeName", deviceMod.getOSCodename());
            mDeviceInfo.put("osVersion", deviceMod.getOSVersion());
            mDeviceInfo.put("radioVer", deviceMod.getRadioVer());
            mDeviceInfo.put("product", deviceMod.getProduct());
            mDeviceInfo.put("device", deviceMod.getDevice());
            mDeviceInfo.put("board", deviceMod.getBoard());
            mDeviceInfo.put("hardware", deviceMod.getHardware());
            mDeviceInfo.put("bootloader", deviceMod.getBootloader());
            mDeviceInfo.put("fingerprint", deviceMod.getFingerprint());
            mDeviceInfo.put("isDeviceRooted", deviceMod.isDeviceRooted());
            mDeviceInfo.put("buildBrand", deviceMod.getBuildBrand());
            mDeviceInfo.put("buildHost", deviceMod.getBuildHost());
            mDeviceInfo.put("buildTags", deviceMod.getBuildTags());
            mDeviceInfo.put("buildTime", deviceMod.getBuildTime());
            mDeviceInfo.put("buildUser", deviceMod.getBuildUser());
            mDeviceInfo.put("buildVersionRelease", deviceMod.getBuildVersionRelease());
            mDeviceInfo.put("phoneType", deviceMod.getPhoneType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mDeviceInfo;
    }

    /**
     * Resolution, density, refresh rate and physical size are read once and cached like the other
     * fixed areas.
     */
    private static synchronized Map<String, Object> getDisplayInfo() {
        try {
            if (mDisplayInfo.size() > 0) {
                return mDisplayInfo;
            }
            EasyDisplayMod displayMod = new EasyDisplayMod(SNPackageUtils.getContext());
            mDisplayInfo.put("resolution", displayMod.getResolution());
            mDisplayInfo.put("density", displayMod.getDensity());
            mDisplayInfo.put("refreshRate", displayMod.getRefreshRate());
            mDisplayInfo.put("physicalSize", displayMod.getPhysicalSize());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mDisplayInfo;
    }

    /**
     * The three identifier values are cached on first use and returned unchanged by every later
     * call.
     */
    private static synchronized Map<String, Object> getIDInfo() {
        try {
            if (mIDInfo.size() > 0) {
                return mIDInfo;
            }
            EasyIdMod easyIdMod = new EasyIdMod(SNPackageUtils.getContext());
            mIDInfo.put("pseudoUniqueId", easyIdMod.getPseudoUniqueID());
            mIDInfo.put("androidId", easyIdMod.getAndroidID());
            mIDInfo.put("gsfId", easyIdMod.getGSFID());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mIDInfo;
    }

    /**
     * Read anew each call. The array from getLatLong is taken as latitude at index 0 and longitude
     * at index 1. A null or too-short array throws inside the try, leaving either no keys or only
     * latitude.
     */
    private static Map<String, Object> getLocationInfo() {
        Map<String, Object> info = new HashMap<>();
        try {
            EasyLocationMod locationMod = new EasyLocationMod(SNPackageUtils.getContext());
            double[] latLng = locationMod.getLatLong();
            info.put("latitude", latLng[0]);
            info.put("longitude", latLng[1]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Combines cached totals with fresh figures: the totals come from getStaticMemoryInfo, and the
     * available internal and external sizes are read on every call.
     */
    private static Map<String, Object> getMemoryInfo() {
        Map<String, Object> info = new HashMap<>();
        try {
            EasyMemoryMod easyMemoryMod = new EasyMemoryMod(SNPackageUtils.getContext());
            // getStaticMemoryInfo has no try of its own, so if a total throws, the exception lands
            // in this catch and the two available-size entries below are skipped too.
            info.putAll(getStaticMemoryInfo(easyMemoryMod));
            info.put("availableInternalMemorySize", easyMemoryMod.getAvailableInternalMemorySize());
            info.put("availableExternalMemorySize", easyMemoryMod.getAvailableExternalMemorySize());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * The caller supplies the module, so this getter builds nothing itself. It fills mMemoryInfo
     * with the three totals the first time and returns the same map afterwards; any exception goes
     * on to getMemoryInfo.
     */
    private static synchronized Map<String, Object> getStaticMemoryInfo(EasyMemoryMod easyMemoryMod) {
        if (mMemoryInfo.size() > 0) {
            return mMemoryInfo;
        }
        mMemoryInfo.put("totalRAM", easyMemoryMod.getTotalRAM());
        mMemoryInfo.put("totalInternalMemorySize", easyMemoryMod.getTotalInternalMemorySize());
        mMemoryInfo.put("totalExternalMemorySize", easyMemoryMod.getTotalExternalMemorySize());
        return mMemoryInfo;
    }

    /**
     * Reachability, IP addresses and Wi-Fi details are collected fresh on each call into a local
     * map.
     */
    private static Map<String, Object> getNetworkInfo() {
        Map<String, Object> info = new HashMap<>();
        try {
            EasyNetworkMod networkMod = new EasyNetworkMod(SNPackageUtils.getContext());
            info.put("isNetworkAvailable", networkMod.isNetworkAvailable());
            info.put("isWifiEnabled", networkMod.isWifiEnabled());
            info.put("ipv4Address", networkMod.getIPv4Address());
            info.put("ipv6Address", networkMod.getIPv6Address());
            info.put("wifiSSID", networkMod.getWifiSSID());
            info.put("wifiLinkSpeed", networkMod.getWifiLinkSpeed());
            info.put("wifiBSSID", networkMod.getWifiBSSID());
            info.put("wifiMAC", networkMod.getWifiMAC());
            info.put("networkType", networkMod.getNetworkType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Presence and enabled state are cached together, so a later change to the NFC setting is not
     * seen once the cache holds a value.
     */
    private static synchronized Map<String, Object> getNfcInfo() {
        try {
            if (mNfcInfo.size() > 0) {
                return mNfcInfo;
            }
            EasyNfcMod nfcMod = new EasyNfcMod(SNPackageUtils.getContext());
            mNfcInfo.put("isNfcPresent", nfcMod.isNfcPresent());
            mNfcInfo.put("isNfcEnabled", nfcMod.isNfcEnabled());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mNfcInfo;
    }

    /**
     * Read anew each call, so inserting or swapping a SIM shows up in the next result.
     */
    private static Map<String, Object> getSimInfo() {
        Map<String, Object> info = new HashMap<>();
        try {
            EasySimMod easySimMod = new EasySimMod(SNPackageUtils.getContext());
            info.put("imsi", easySimMod.getIMSI());
            info.put("simSerial", easySimMod.getSIMSerial());
            info.put("country", easySimMod.getCountry());
            info.put("carrier", easySimMod.getCarrier());
            info.put("isSimNetworkLocked", easySimMod.isSimNetworkLocked());
            info.put("isMultiSim", easySimMod.isMultiSim());
            info.put("numberOfActiveSim", easySimMod.getNumberOfActiveSim());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Flattens every sensor into five keys built from its name. For example, a sensor named
     * "Accel" yields "Accel_vendor", "Accel_version", "Accel_power", "Accel_sensorResolution" and
     * "Accel_maximumRange". Sensors sharing a name overwrite each other's entries.
     */
    private static synchronized Map<String, Object> getSensorInfo() {
        try {
            if (mSensorInfo.size() > 0) {
                return mSensorInfo;
            }
            EasySensorMod sensorMod = new EasySensorMod(SNPackageUtils.getContext());
            // An empty list stores nothing and the map stays empty, so every later call queries
            // the sensors again.
            List<Sensor> sensorList = sensorMod.getAllSensors();
            for (Sensor sensor : sensorList) {
                mSensorInfo.put(sensor.getName() + "_vendor", sensor.getVendor());
                mSensorInfo.put(sensor.getName() + "_version", sensor.getVersion());
                mSensorInfo.put(sensor.getName() + "_power", sensor.getPower());
                mSensorInfo.put(sensor.getName() + "_sensorResolution", sensor.getResolution());
                mSensorInfo.put(sensor.getName() + "_maximumRange", sensor.getMaximumRange());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mSensorInfo;
    }

    /**
     * Sensor presence and enrolment are cached after the first read that stores an entry, so
     * fingerprints enrolled later are not reflected.
     */
    private static synchronized Map<String, Object> getFingerprintInfo() {
        try {
            if (mFingerprintInfo.size() > 0) {
                return mFingerprintInfo;
            }
            EasyFingerprintMod fingerprintMod = new EasyFingerprintMod(SNPackageUtils.getContext());
            mFingerprintInfo.put("isFingerprintSensorPresent", fingerprintMod.isFingerprintSensorPresent());
            mFingerprintInfo.put("areFingerprintsEnrolled", fingerprintMod.areFingerprintsEnrolled());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mFingerprintInfo;
    }
}
