/*
 * Carries one sub-chapter row for the sub-index list, fixed at construction; the doc type is what
 * tells a mock test apart from a sub-chapter of content pages.
 */
package com.weldeno.kitbse.DataModel;

/**
 * A sub-chapter of a chapter, as the subchapter table holds it. Its chapter name is the sub-chapter's own name.
 */
public class SubCategory {
    /**
     * The subchapter row's own _id; mChapterId, by contrast, names the parent chapter it was
     * selected by.
     */
    private long mID;
    private long mChapterId;
    private String mChapterName;
    private int mDocType;               // 1 for a mock test, any other value for content pages

    public SubCategory(long ID, long chapterId, String chapterName, int docType) {
        mID = ID;
        mChapterId = chapterId;
        mChapterName = chapterName;
        mDocType = docType;
    }

    public long getID() {
        return mID;
    }

    public long getChapterId() {
        return mChapterId;
    }

    public String getChapterName() {
        return mChapterName;
    }

    public int getDocType() {
        return mDocType;
    }
}
