/*
 * Parcelable value that holds a character range from start to end in some text, plus an optional
 * payload string, integer id, display text and colour id. ContactTextView places a clickable span
 * over exactly that range, so the offsets must match the string they are applied to. writeToParcel
 * and the Parcel constructor handle the six fields in the same fixed order.
 */
package com.ixbelix.driving.ui.widget;

import android.os.Parcel;
import android.os.Parcelable;

public class UnSpanText implements Parcelable{
    private int start;//必须精确
    private int end;//必须精确
    private String data;//传递
    private Integer id;
    private String showText;
    private int colorId;//颜色



    public UnSpanText() {
    }

    public UnSpanText(int start, int end, Integer id, String showText, int colorId) {
        this.start = start;
        this.end = end;
        this.id = id;
        this.showText = showText;
        this.colorId = colorId;
    }

    /**
     * 自定义span ，点击事件类型，存入监听
     */
    public UnSpanText(int start, int end, String data, CharSequence showText) {
        // showText is converted with toString(), so a null value throws a NullPointerException.
        this(start, end, data, showText.toString());
    }

    public UnSpanText(int start, int end, String data, String showText) {
        this.start = start;
        this.end = end;
        this.data = data;
        this.showText = showText;
    }

    public UnSpanText(int start, int end, Integer id, String showText) {
        this.start = start;
        this.end = end;
        this.id = id;
        this.showText = showText;
    }


    /**
     * 自定义span ，点击事件类型，不存入监听
     */
    public UnSpanText(int start, int end, CharSequence showText) {
        // A null showText throws here as well, and data, id and colorId keep their defaults.
        this.start = start;
        this.end = end;
        this.showText = showText.toString();
    }

    public int getColorId() {
        return colorId;
    }

    public void setColorId(int colorId) {
        this.colorId = colorId;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }


    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getShowText() {
        return showText;
    }

    public void setShowText(String showText) {
        this.showText = showText;
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The fields must be written in the same order the Parcel constructor reads them.
        dest.writeInt(this.start);
        dest.writeInt(this.end);
        dest.writeString(this.data);
        // writeValue is used because id is an Integer that may be null, which writeInt cannot
        // carry.
        dest.writeValue(this.id);
        dest.writeString(this.showText);
        dest.writeInt(this.colorId);
    }

    protected UnSpanText(Parcel in) {
        this.start = in.readInt();
        this.end = in.readInt();
        this.data = in.readString();
        // readValue returns either null or the boxed id that was written.
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.showText = in.readString();
        this.colorId = in.readInt();
    }

    /**
     * Parcelable requires this CREATOR to rebuild objects and arrays from a Parcel.
     */
    public static final Creator<UnSpanText> CREATOR = new Creator<UnSpanText>() {
        @Override
        public UnSpanText createFromParcel(Parcel source) {
            return new UnSpanText(source);
        }

        @Override
        public UnSpanText[] newArray(int size) {
            return new UnSpanText[size];
        }
    };
}
