package com.Welralia.framework.pojo;

import java.util.ArrayList;

/**
 * One draw of a lottery: its period, time and numbers.
 */
public class WelraliaOpenPrize {
    public String welraliaCode;
    public String welraliaOpenPeriod;
    public String welraliaOpenTime;
    public ArrayList<WelraliaOpenCode> welraliaOpenPrizeCodes = new ArrayList<>();
}
