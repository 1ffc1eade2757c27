/*
 * Abstract fragment base whose subclasses supply a map of string parameters.
 */
package com.peldavik.house.ui.fragment;

import androidx.fragment.app.Fragment;

import java.util.Map;

public abstract class BasePatchHouseInfoFragment extends Fragment {


    public abstract Map<String, String> getParams();

}
