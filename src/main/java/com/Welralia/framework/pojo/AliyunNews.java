package com.Welralia.framework.pojo;

/**
 * A news article that carries its whole content: newsJson is the item's own JSON.
 */
public class AliyunNews extends ToutiaoNews {
    public String newsJson;
}
