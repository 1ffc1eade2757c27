/*
 * Wraps an Integer-to-Integer map; when none is set, getList returns a new empty HashMap that is
 * not stored back.
 */
package com.peldavik.house.data.model;

import java.util.HashMap;
import java.util.Map;

public class MapHouseCountResponse
{
    Map<Integer, Integer> list;

    public Map<Integer, Integer> getList()
    {
        return list == null ? new HashMap<>() : list;
    }

    public void setList(Map<Integer, Integer> list)
    {
        this.list = list;
    }
}
