package com.Welralia.framework.pojo;

/**
 * One drawn number. welraliaPrizeStyle: 1 a main number, 2 an extra number, 3 a football-pool
 * result.
 */
public class WelraliaOpenCode {
    public String welraliaPrizeCode;
    public int welraliaPrizeStyle;
}
