package com.weibo.wbalk.widget.videoplayer.entry;

/**
 * One choice of the player's settings panel: a playback speed (type "speed", value such as
 * "1.5") or a video definition (type "definition", value the URL of that definition, desc its
 * name such as 标清).
 */
public class Setting {

    private String value;
    private String label;
    private String desc;
    private String type;
    private boolean selected;

    public Setting(String value, String label, String desc, String type, boolean selected) {
        this.value = value;
        this.label = label;
        this.desc = desc;
        this.type = type;
        this.selected = selected;
    }

    public String getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    public String getDesc() {
        return desc;
    }

    public String getType() {
        return type;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
