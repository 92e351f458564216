package com.Welralia.framework.pojo;

/**
 * A news article in a list.
 */
public class ToutiaoNews {
    public String newsId;
    public String newsTitle;
    public String newsDesc;
    public String newsImage;
    public String newsPubdate;
}
