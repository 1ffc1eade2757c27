/*
 * Holds the content of one share (title, text, link, image path or image bytes, a separate QQ
 * title, the message type and target id, and an optional mini program) and carries it between
 * Android components as a Parcelable. The Parcel constructor reads values in exactly the order
 * writeToParcel writes them. Any field that is added, removed or moved must change in both places,
 * or every later value is read from the wrong slot. CREATOR is what the platform uses to rebuild
 * an instance from a parcel.
 */
package com.peldavik.house.share;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 分享内容：标题、文案、链接与图片；msgContentType/msgContentId 指明分享给经纪人时的消息类型与对象，
 * miniProgramInfo 不为空时微信好友分享为小程序
 */
public class ShareInfo implements Parcelable {

    private String title;
    private String text;
    private String url;
    private String imgPath;
    private String qqTitle;
    private int msgContentType;
    private String msgContentId;
    private MiniProgramInfo miniProgramInfo;
    /**
     * May be null: Parcel writes a null array with a marker, and createByteArray reads it back as
     * null.
     */
    private byte[] imgByte;

    public ShareInfo() {
    }

    /**
     * Read in the order writeToParcel writes. The mini program follows a 1/0 presence flag.
     */
    protected ShareInfo(Parcel in) {
        title = in.readString();
        text = in.readString();
        url = in.readString();
        imgPath = in.readString();
        qqTitle = in.readString();
        msgContentType = in.readInt();
        msgContentId = in.readString();
        // The flag lets the reader tell a null mini program from one whose strings are all null.
        // Without it, the reader could not know whether the next six values belong to the mini
        // program or to imgByte.
        if (in.readInt() == 1) {
            miniProgramInfo = new MiniProgramInfo();
            miniProgramInfo.setTitle(in.readString());
            miniProgramInfo.setDescription(in.readString());
            miniProgramInfo.setUserName(in.readString());
            miniProgramInfo.setPath(in.readString());
            miniProgramInfo.setThumbUrl(in.readString());
            // Read with Bitmap's class loader to match writeParcelable, which also writes the
            // class name. A null thumbnail comes back as null.
            miniProgramInfo.setThumbBitmap(in.<Bitmap>readParcelable(Bitmap.class.getClassLoader()));
        }
        // imgByte comes last in both methods, after the optional block, so it lines up whether the
        // flag was 0 or 1.
        imgByte = in.createByteArray();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(text);
        dest.writeString(url);
        dest.writeString(imgPath);
        dest.writeString(qqTitle);
        dest.writeInt(msgContentType);
        dest.writeString(msgContentId);
        if (miniProgramInfo == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeString(miniProgramInfo.getTitle());
            dest.writeString(miniProgramInfo.getDescription());
            dest.writeString(miniProgramInfo.getUserName());
            dest.writeString(miniProgramInfo.getPath());
            dest.writeString(miniProgramInfo.getThumbUrl());
            // The caller's flags are passed on so the bitmap writes itself under the same
            // parcelling context.
            dest.writeParcelable(miniProgramInfo.getThumbBitmap(), flags);
        }
        dest.writeByteArray(imgByte);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel finds this field by reflection, so it must stay public, static and named CREATOR.
     * createFromParcel delegates to the protected constructor, and newArray serves typed array
     * unparcelling.
     */
    public static final Creator<ShareInfo> CREATOR = new Creator<ShareInfo>() {
        @Override
        public ShareInfo createFromParcel(Parcel in) {
            return new ShareInfo(in);
        }

        @Override
        public ShareInfo[] newArray(int size) {
            return new ShareInfo[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getQqTitle() {
        return qqTitle;
    }

    public void setQqTitle(String qqTitle) {
        this.qqTitle = qqTitle;
    }

    public int getMsgContentType() {
        return msgContentType;
    }

    public void setMsgContentType(int msgContentType) {
        this.msgContentType = msgContentType;
    }

    public String getMsgContentId() {
        return msgContentId;
    }

    public void setMsgContentId(String msgContentId) {
        this.msgContentId = msgContentId;
    }

    public MiniProgramInfo getMiniProgramInfo() {
        return miniProgramInfo;
    }

    public void setMiniProgramInfo(MiniProgramInfo miniProgramInfo) {
        this.miniProgramInfo = miniProgramInfo;
    }

    /**
     * 网页传来的分享缩略图（已解码的图片数据），没有图片地址时使用
     */
    public byte[] getImgByte() {
        return imgByte;
    }

    /**
     * Stores the caller's array reference, so later changes to that array show up here and in the
     * next writeToParcel.
     */
    public void setImgByte(byte[] imgByte) {
        this.imgByte = imgByte;
    }
}
