/*
 * Supplies Iconics with one font resource and a name-to-character table built from the Icon enum;
 * iconCount, icons and getIcon all read from that table or the enum, and each Icon points back to
 * ALKFont as its typeface, so an icon found by name always resolves to a glyph of this font.
 */
package com.weibo.wbalk.app.utils

import com.mikepenz.iconics.typeface.IIcon
import com.mikepenz.iconics.typeface.ITypeface
import com.weibo.wbalk.R

/**
 * The app's icon font. Iconics loads the glyphs from res/font/alk_font.ttf and finds an icon by
 * its name, whose "alk" prefix ties it to this font.
 */
object ALKFont : ITypeface {

    override val fontRes: Int
        get() = R.font.alk_font

    /**
     * Built on first access from every enum constant, so adding an icon needs only a new constant;
     * the keys are the constant names, such as "alk_close".
     */
    override val characters: Map<String, Char> by lazy {
        Icon.values().associate { it.name to it.character }
    }

    override val mappingPrefix: String
        get() = "alk"

    override val fontName: String
        get() = "ALKFont"

    override val version: String
        get() = "1.0"

    /**
     * Reading iconCount or icons triggers the lazy build of characters.
     */
    override val iconCount: Int
        get() = characters.size

    override val icons: List<String>
        get() = characters.keys.toList()

    override val author: String
        get() = ""

    override val url: String
        get() = ""

    override val description: String
        get() = ""

    override val license: String
        get() = ""

    override val licenseUrl: String
        get() = ""

    /**
     * Enum valueOf throws IllegalArgumentException for a key that names no constant.
     */
    override fun getIcon(key: String): IIcon = Icon.valueOf(key)

    /**
     * Each icon maps to its own private-use character of the font.
     */
    enum class Icon(override val character: Char) : IIcon {
        // Declaration order does not matter, since lookups go by name; each constant's character
        // has to match the glyph at that code in the font file.
        alk_case_bottom('\ue001'),
        alk_case_solid_bottom('\ue002'),
        alk_close('\ue003'),
        alk_discover_bottom('\ue004'),
        alk_discover_solid_bottom('\ue005'),
        alk_download('\ue006'),
        alk_favorite('\ue007'),
        alk_favorited('\ue008'),
        alk_file_article('\ue009'),
        alk_file_img('\ue00a'),
        alk_file_mp4('\ue00b'),
        alk_file_pdf('\ue00c'),
        alk_file_ppt('\ue00d'),
        alk_file_video('\ue00e'),
        alk_filter('\ue00f'),
        alk_home_bottom('\ue010'),
        alk_home_solid_bottom('\ue011'),
        alk_internal_document_bottom('\ue012'),
        alk_internal_document_solid_bottom('\ue013'),
        alk_left_back_arrow('\ue014'),
        alk_more_down('\ue015'),
        alk_more_up('\ue016'),
        alk_my_bottom('\ue017'),
        alk_my_solid_bottom('\ue018'),
        alk_no_pass('\ue019'),
        alk_pass('\ue01a'),
        alk_praise('\ue01f'),
        alk_praised('\ue020'),
        alk_rank_list_rank('\ue01b'),
        alk_select('\ue01c'),
        alk_switch('\ue01d'),
        alk_time('\ue01e');

        override val typeface: ITypeface
            get() = ALKFont
    }
}
