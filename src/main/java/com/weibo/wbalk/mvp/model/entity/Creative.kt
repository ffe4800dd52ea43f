/*
 * Creative is a list item that can be sent between Android components in a Parcel and shown by a
 * multi-type list adapter. writeToParcel writes every field in a fixed order, putting an int flag
 * before the nullable int, before each list and before each list element; CREATOR.createFromParcel
 * reads them back in that same order to rebuild the object. getItemType turns a null itemType into
 * 2 for the adapter. The writer and reader share no state, but they must stay in lockstep, because
 * any field added, removed or reordered in only one of them shifts every later read.
 */
package com.weibo.wbalk.mvp.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity

data class Creative(
    @get:JvmName("getItemType_2") var itemType:Int?,
    var id:String?,
    var blog_id:String?,
    var mid:String?,
    var type_first:String?,
    var type_second:String?,
    var text:String?,
    var start_time:String?,
    var user_id:String?,
    var profile_image_url:String?,
    var screen_name:String?,
    var verified_type:String?,
    var comment_count:String?,
    var repost_count:String?,
    var attitude_count:String?,
    var is_favorite:String?,
    var marketing_guidance:List<CreativeMarketing?>?,
    var video_list:List<CreativeVideo?>?,
    var pic_list:List<CreativePic?>?,
    var update_time:String?,
    var blog_url:String?,
    var hasRank:Boolean = true
):Parcelable,MultiItemEntity{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The value is copied to a local so the null check can smart-cast it. For example,
        // itemType 3 is written as 1 then 3, while null is written as a single 0.
        val _tmp_itemType = itemType
        if(_tmp_itemType != null) {
            parcel.writeInt(1)
            parcel.writeInt(_tmp_itemType)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(id)
        parcel.writeString(blog_id)
        parcel.writeString(mid)
        parcel.writeString(type_first)
        parcel.writeString(type_second)
        parcel.writeString(text)
        parcel.writeString(start_time)
        parcel.writeString(user_id)
        parcel.writeString(profile_image_url)
        parcel.writeString(screen_name)
        parcel.writeString(verified_type)
        parcel.writeString(comment_count)
        parcel.writeString(repost_count)
        parcel.writeString(attitude_count)
        parcel.writeString(is_favorite)
        // Each list is written as a presence flag, then its size, then a flag and the data for
        // each element. For example, [a, null] is written as 1, 2, 1, a's fields, 0. A null list
        // is a single 0, so null and empty lists stay distinct.
        val _tmp_marketing_guidance = marketing_guidance
        if(_tmp_marketing_guidance != null) {
            parcel.writeInt(1)
            parcel.writeInt(_tmp_marketing_guidance.size)
            for(elem in _tmp_marketing_guidance) {
                if(elem != null) {
                    parcel.writeInt(1)
                    // The element writes its fields inline with no class header, so the reader
                    // must call CreativeMarketing.CREATOR directly and not readParcelable.
                    elem.writeToParcel(parcel, 0)
                } else {
                    parcel.writeInt(0)
                }
            }
        } else {
            parcel.writeInt(0)
        }
        val _tmp_video_list = video_list
        if(_tmp_video_list != null) {
            parcel.writeInt(1)
            parcel.writeInt(_tmp_video_list.size)
            for(elem in _tmp_video_list) {
                if(elem != null) {
                    parcel.writeInt(1)
                    // Videos go through writeParcelable, which adds the class name before the
                    // fields, so they must be read back with readParcelable; using the inline
                    // style on one side only would misalign the stream.
                    parcel.writeParcelable(elem, 0)
                } else {
                    parcel.writeInt(0)
                }
            }
        } else {
            parcel.writeInt(0)
        }
        val _tmp_pic_list = pic_list
        if(_tmp_pic_list != null) {
            parcel.writeInt(1)
            parcel.writeInt(_tmp_pic_list.size)
            for(elem in _tmp_pic_list) {
                if(elem != null) {
                    parcel.writeInt(1)
                    elem.writeToParcel(parcel, 0)
                } else {
                    parcel.writeInt(0)
                }
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(update_time)
        parcel.writeString(blog_url)
        parcel.writeInt(if(hasRank) 1 else 0)
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    // Falls back to type 2 when no item type is set
    override fun getItemType(): Int {
        return itemType ?: 2
    }
    companion object {
        /**
         * Plain item-type integers; the fallback in getItemType matches TYPE_2.
         */
        var TYPE_1=1
        var TYPE_2=2
        var TYPE_3=3
        var TYPE_4=4
        var TYPE_5=5
        var TYPE_6=6
        var TYPE_7=7
        var TYPE_8=8

        @JvmField
        val CREATOR: Parcelable.Creator<Creative> = object: Parcelable.Creator<Creative> {
            override fun createFromParcel(parcel: Parcel): Creative {
                // Each read mirrors the write at the same position; the flag decides whether an
                // int follows.
                val _tmp_itemType = if(parcel.readInt() != 0) {
                    parcel.readInt()
                } else {
                    null
                }
                val _tmp_id = parcel.readString()
                val _tmp_blog_id = parcel.readString()
                val _tmp_mid = parcel.readString()
                val _tmp_type_first = parcel.readString()
                val _tmp_type_second = parcel.readString()
                val _tmp_text = parcel.readString()
                val _tmp_start_time = parcel.readString()
                val _tmp_user_id = parcel.readString()
                val _tmp_profile_image_url = parcel.readString()
                val _tmp_screen_name = parcel.readString()
                val _tmp_verified_type = parcel.readString()
                val _tmp_comment_count = parcel.readString()
                val _tmp_repost_count = parcel.readString()
                val _tmp_attitude_count = parcel.readString()
                val _tmp_is_favorite = parcel.readString()
                val _tmp_marketing_guidance = if(parcel.readInt() != 0) {
                    // The size sets the list's capacity and also drives the countdown loop. A size
                    // of 0 skips the loop and gives an empty list, not null.
                    val _tmp__marketing_guidance_size = parcel.readInt()
                    val _tmp__marketing_guidance =
                            ArrayList<CreativeMarketing?>(_tmp__marketing_guidance_size)
                    var _tmp__marketing_guidance_size_count = _tmp__marketing_guidance_size
                    while(_tmp__marketing_guidance_size_count != 0) {
                        val _tmp_marketing = if(parcel.readInt() != 0) {
                            CreativeMarketing.CREATOR.createFromParcel(
                                    parcel)
                        } else {
                            null
                        }
                        _tmp__marketing_guidance.add(_tmp_marketing)
                        _tmp__marketing_guidance_size_count--
                    }
                    _tmp__marketing_guidance
                } else {
                    null
                }
                val _tmp_video_list = if(parcel.readInt() != 0) {
                    val _tmp__video_list_size = parcel.readInt()
                    val _tmp__video_list = ArrayList<CreativeVideo?>(_tmp__video_list_size)
                    var _tmp__video_list_size_count = _tmp__video_list_size
                    while(_tmp__video_list_size_count != 0) {
                        val _tmp_video = if(parcel.readInt() != 0) {
                            // The CreativeVideo class loader lets the parcel load the class named
                            // in the header that writeParcelable wrote.
                            parcel.readParcelable<CreativeVideo>(
                                    CreativeVideo::class.java.classLoader)
                        } else {
                            null
                        }
                        _tmp__video_list.add(_tmp_video)
                        _tmp__video_list_size_count--
                    }
                    _tmp__video_list
                } else {
                    null
                }
                val _tmp_pic_list = if(parcel.readInt() != 0) {
                    val _tmp__pic_list_size = parcel.readInt()
                    val _tmp__pic_list = ArrayList<CreativePic?>(_tmp__pic_list_size)
                    var _tmp__pic_list_size_count = _tmp__pic_list_size
                    while(_tmp__pic_list_size_count != 0) {
                        val _tmp_pic = if(parcel.readInt() != 0) {
                            CreativePic.CREATOR.createFromParcel(
                                    parcel)
                        } else {
                            null
                        }
                        _tmp__pic_list.add(_tmp_pic)
                        _tmp__pic_list_size_count--
                    }
                    _tmp__pic_list
                } else {
                    null
                }
                val _tmp_update_time = parcel.readString()
                val _tmp_blog_url = parcel.readString()
                // Any nonzero int reads as true, matching the 1 or 0 written for hasRank.
                val _tmp_hasRank = parcel.readInt() != 0
                // Arguments are positional, so their order must match the constructor's parameter
                // list exactly.
                return Creative(_tmp_itemType,_tmp_id,
                        _tmp_blog_id,_tmp_mid,_tmp_type_first,_tmp_type_second,_tmp_text,
                        _tmp_start_time,_tmp_user_id,_tmp_profile_image_url,
                        _tmp_screen_name,_tmp_verified_type,_tmp_comment_count,
                        _tmp_repost_count,_tmp_attitude_count,_tmp_is_favorite,
                        _tmp_marketing_guidance,_tmp_video_list,_tmp_pic_list,
                        _tmp_update_time,_tmp_blog_url,_tmp_hasRank)
            }

            // Creates the empty array the Parcelable framework asks for when it reads arrays of
            // Creative.
            override fun newArray(size: Int): Array<Creative?> = arrayOfNulls(size)
        }
    }
}
