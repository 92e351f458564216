package com.Welralia.framework.pojo;

/**
 * A prediction article, read as a web page at newsUrl.
 */
public class WelraliaYuceNews {
    public String newsUrl;
    public String newsTitle;
    public String newsDesc;
    public String newsIconUrl;
    public String newsTime;
}
