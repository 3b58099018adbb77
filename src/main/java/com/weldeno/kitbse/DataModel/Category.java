/*
 * Carries one chapter row of the main index, read from the cursor by the index screen and handed
 * in a list to its adaptor; all three values are set once in the constructor and only read
 * afterwards.
 */
package com.weldeno.kitbse.DataModel;

/**
 * A chapter of the main index, as the chapter table holds it.
 */
public class Category {
    private long mChapterId;
    private String mChapterName;
    private int mSubChapterNumber;      // 0 for a chapter without sub-chapters

    public Category(long chapterId, String chapterName, int subChapterNumber) {
        mChapterId = chapterId;
        mChapterName = chapterName;
        mSubChapterNumber = subChapterNumber;
    }

    public long getChapterId() {
        return mChapterId;
    }

    public String getChapterName() {
        return mChapterName;
    }

    public int getSubChapterNumber() {
        return mSubChapterNumber;
    }
}
