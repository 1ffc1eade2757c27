/*
 * Describes one listing photo, which can travel both as a Serializable and as a Parcelable.
 * writeToParcel and the protected Parcel constructor handle the same eleven values in the same
 * order, from id through isVrImage. vrUrl, isVideoImage and videoUrl are left out, so an
 * unparceled copy has vrUrl empty, isVideoImage false and videoUrl null. getTypeName derives its
 * label from the numeric type and uses the stored typeName only for codes outside 0 to 9.
 */
package com.peldavik.house.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ImageInfo implements Serializable, Parcelable
{
    private String id;
    private String url;
    private String url_big;
    private String is_cover; // 1是0否
    private String is_prospect; // 1是0否
    /**
     * 图片最后修改时间
     */
    private String update_time;

    /**
     * 时间排序
     */
    private long create_time;

    /**
     * 数字排序
     */
    private int sort;

    /**
     * 类型数字
     * 0: 未分类
     * 1: 客厅
     * 2: 户型图
     * 3: 卧室
     * 4: 厨房
     * 5: 卫生间
     * 6: 其他
     * 7: 小区大门
     * 8: 小区环境
     * 9: 建筑门栋/外立面
     */
    private int type;

    /**
     * 类型字符串
     */
    private String typeName;


    /**
     * 是否是VR图片
     */
    private boolean isVrImage = false;

    /**
     * VR链接地址
     */
    private String vrUrl = "";

    /**
     * 是否是视频图片
     */
    private boolean isVideoImage = false;

    /**
     * 视频地址
     */
    private String videoUrl;

    public ImageInfo()
    {
    }

    /**
     * Must mirror writeToParcel exactly, including reading sort before create_time even though the
     * fields are declared the other way round; any mismatch would shift every later read.
     */
    protected ImageInfo(Parcel in)
    {
        this.id = in.readString();
        this.url = in.readString();
        this.url_big = in.readString();
        this.is_cover = in.readString();
        this.is_prospect = in.readString();
        this.update_time = in.readString();
        this.sort = in.readInt();
        this.create_time = in.readLong();
        this.type = in.readInt();
        this.typeName = in.readString();
        // isVrImage is decoded from a byte, with 1 meaning true; vrUrl and the video fields keep
        // their initial values here.
        this.isVrImage = in.readByte() != 0;
    }

    /**
     * Rebuilds instances through the Parcel constructor; newArray returns an array of nulls.
     */
    public static final Creator<ImageInfo> CREATOR = new Creator<ImageInfo>()
    {
        @Override
        public ImageInfo createFromParcel(final Parcel in)
        {
            return new ImageInfo(in);
        }

        @Override
        public ImageInfo[] newArray(final int size)
        {
            return new ImageInfo[size];
        }
    };

    /**
     * Returns an empty string for a missing url, unlike getUrl_big, which can return null.
     */
    public String getUrl()
    {
        return url == null ? "" : url;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }

    public String getIs_prospect()
    {
        return is_prospect;
    }

    public void setIs_prospect(String is_prospect)
    {
        this.is_prospect = is_prospect;
    }

    public String getIs_cover()
    {
        return is_cover;
    }

    public void setIs_cover(String is_cover)
    {
        this.is_cover = is_cover;
    }

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getUrl_big()
    {
        return url_big;
    }

    public void setUrl_big(String url_big)
    {
        this.url_big = url_big;
    }

    public int getSort()
    {
        return sort;
    }

    public void setSort(int sort)
    {
        this.sort = sort;
    }

    public int getType()
    {
        return type;
    }

    public void setType(int type)
    {
        this.type = type;
    }


    public String getUpdate_time()
    {
        return update_time;
    }

    public void setUpdate_time(String update_time)
    {
        this.update_time = update_time;
    }

    public long getCreate_time()
    {
        return create_time;
    }

    public void setCreate_time(long create_time)
    {
        this.create_time = create_time;
    }

    /**
     * Codes 0 to 9 always win, so type 3 gives 卧室 even if typeName holds other text. For any other
     * code the stored typeName is returned, or an empty string when it is null; for example, type
     * 12 with no typeName gives an empty string.
     */
    public String getTypeName()
    {
        String result;
        switch (type)
        {
            case 0:
                result = "未分类";
                break;
            case 1:
                result = "客厅";
                break;
            case 2:
                result = "户型图";
                break;
            case 3:
                result = "卧室";
                break;
            case 4:
                result = "厨房";
                break;
            case 5:
                result = "卫生间";
                break;
            case 6:
                result = "其他";
                break;
            case 7:
                result = "小区大门";
                break;
            case 8:
                result = "小区环境";
                break;
            case 9:
                result = "建筑门栋/外立面";
                break;
            default:
                if (typeName == null)
                {
                    result = "";
                }
                else
                {
                    result = typeName;
                }
                break;
        }

        return result;
    }

    public void setTypeName(String typeName)
    {
        this.typeName = typeName;
    }

    public boolean isVrImage()
    {
        return isVrImage;
    }

    public void setVrImage(boolean vrImage)
    {
        isVrImage = vrImage;
    }

    public String getVrUrl()
    {
        return vrUrl;
    }

    public void setVrUrl(String vrUrl)
    {
        this.vrUrl = vrUrl;
    }

    public boolean isVideoImage()
    {
        return isVideoImage;
    }

    public void setVideoImage(boolean videoImage)
    {
        isVideoImage = videoImage;
    }

    public String getVideoUrl()
    {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl)
    {
        this.videoUrl = videoUrl;
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Writes eleven values in a fixed order that the Parcel constructor reads back one for one, so
     * adding a field means changing both places together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.id);
        dest.writeString(this.url);
        dest.writeString(this.url_big);
        dest.writeString(this.is_cover);
        dest.writeString(this.is_prospect);
        dest.writeString(this.update_time);
        dest.writeInt(this.sort);
        dest.writeLong(this.create_time);
        dest.writeInt(this.type);
        dest.writeString(this.typeName);
        // The flag is stored as a single byte, 1 for true and 0 for false, which matches the != 0
        // test on read.
        dest.writeByte(this.isVrImage ? (byte) 1 : (byte) 0);
    }
}
