/*
 * Holds a two-value loan estimate, first as a double and yhk as an int, with plain accessors and
 * no calculation.
 */
package com.peldavik.house.data.model;

import java.io.Serializable;

public class HouseLoan implements Serializable
{

    /**
     * 首付款
     */
    private double first;
    /**
     * 月供
     */
    private int yhk;

    public double getFirst()
    {
        return first;
    }

    public void setFirst(double first)
    {
        this.first = first;
    }

    public int getYhk()
    {
        return yhk;
    }

    public void setYhk(int yhk)
    {
        this.yhk = yhk;
    }
}
