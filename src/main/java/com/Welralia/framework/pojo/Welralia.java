package com.Welralia.framework.pojo;

/**
 * A lottery: its code, name, draw days and icon (a drawable resource id).
 */
public class Welralia {
    public String welraliaCode;
    public String welraliaName;
    public String welraliaKaijiangTime;
    public int welraliaIconUrl;
}
