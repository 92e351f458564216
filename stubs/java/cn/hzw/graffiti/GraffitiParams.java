// Stand-in for the Graffiti library's GraffitiParams: what GraffitiActivity edits and where it saves.
package cn.hzw.graffiti;

import java.io.Serializable;

public class GraffitiParams implements Serializable {
    public String mImagePath;
    public float mPaintSize;
    public String mSavePath;
}
