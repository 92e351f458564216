package info.lottery.com.lotteryinfo;

/**
 * An article of the bundled list, filled by Gson from its record.
 */
public class Article {
    private long articleId;
    private String lotteryName;
    private String title;
    private String addTime;
    private String imageUrl;

    public long getArticleId() {
        return articleId;
    }

    public String getLotteryName() {
        return lotteryName;
    }

    public String getTitle() {
        return title;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
