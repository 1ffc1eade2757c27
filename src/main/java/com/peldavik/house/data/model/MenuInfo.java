/*
 * Models a menu tree in which each node has an id, a name and a list of child nodes of the same
 * type. Nodes can be parceled: writeToParcel writes name, id and the children list, and the Parcel
 * constructor reads them back in that order. MenuInfo's class loader lets readList rebuild nested
 * nodes through CREATOR. getId returns an empty string for a missing id.
 */
package com.peldavik.house.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MenuInfo implements Serializable, Parcelable
{
    private String id;

    private String name;

    private List<MenuInfo> children;

    public MenuInfo()
    {

    }

    public String getId()
    {
        return id == null ? "" : id;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public List<MenuInfo> getChildren()
    {
        return children;
    }

    public void setChildren(List<MenuInfo> children)
    {
        this.children = children;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    /**
     * Prints children through the list's own toString, which recurses into every nested node.
     */
    @Override
    public String toString()
    {
        return "MenuInfo{" +
                "name='" + name + '\'' +
                ", id='" + id + '\'' +
                ", children=" + children +
                '}';
    }

    protected MenuInfo(Parcel in)
    {
        this.name = in.readString();
        this.id = in.readString();
        // Children start as a new ArrayList that readList fills in place, so an unparceled node
        // always has a non-null children list.
        this.children = new ArrayList<MenuInfo>();
        in.readList(this.children, MenuInfo.class.getClassLoader());
    }

    public static final Creator<MenuInfo> CREATOR = new Creator<MenuInfo>()
    {
        @Override
        public MenuInfo createFromParcel(final Parcel in)
        {
            return new MenuInfo(in);
        }

        @Override
        public MenuInfo[] newArray(final int size)
        {
            return new MenuInfo[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.name);
        dest.writeString(this.id);
        dest.writeList(this.children);
    }
}
