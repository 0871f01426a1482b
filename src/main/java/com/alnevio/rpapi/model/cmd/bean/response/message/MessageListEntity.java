/*
 * Keeps a list of MessageEntity notices that may be null after Gson parsing and is created lazily
 * by the two add methods. sort orders notices by ascending time. Reading the first or last item
 * time sorts first, so each of those calls reorders the list in place. isContain matches messages
 * by autoid.
 */
package com.alnevio.rpapi.model.cmd.bean.response.message;

import com.alnevio.rpapi.model.BaseEntity;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MessageListEntity extends BaseEntity {
    @SerializedName("notices")
    private List<MessageEntity> notices;

    public List<MessageEntity> getNotices() {
        return notices;
    }

    /**
     * Appends every element of list and returns the backing list itself rather than a copy; a null
     * argument still creates the empty backing list.
     */
    public List<MessageEntity> addNoticeList(List<MessageEntity> list) {
        if (notices == null) {
            notices = new ArrayList<>();
        }

        if (list != null) {
            notices.addAll(list);
        }

        return notices;
    }

    public List<MessageEntity> addNotice(MessageEntity message) {
        if (notices == null) {
            notices = new ArrayList<>();
        }

        if (message != null) {
            notices.add(message);
        }

        return notices;
    }

    public void sort() {
        if (notices != null) {
            Collections.sort(notices, new MessageEntityComparator());
        }
    }

    /**
     * Gives the earliest notice time after sorting, or the current clock time when there are no
     * notices.
     */
    public long getFirstItemTime() {
        long time = System.currentTimeMillis();
        sort();
        MessageEntity message = null;
        if (notices != null && notices.size() > 0) {
            message = notices.get(0);
        }
        if (message != null) {
            time = message.getTime();
        }
        return time;
    }

    /**
     * After the ascending sort the last element holds the latest time; with no notices this falls
     * back to the current time.
     */
    public long getEndItemTime() {
        long time = System.currentTimeMillis();
        sort();
        MessageEntity message = null;
        if (notices != null && notices.size() > 0) {
            message = notices.get(notices.size() - 1);
        }
        if (message != null) {
            time = message.getTime();
        }
        return time;
    }

    public boolean isContain(MessageEntity message) {
        boolean isContain = false;
        List<MessageEntity> list = getNotices();

        if (list != null && message != null) {
            for (MessageEntity e : list) {
                // Calls equals on each stored autoid, so every stored notice needs a non-null
                // autoid.
                if (e.getAutoid().equals(message.getAutoid())) {
                    isContain = true;
                }
            }
        }

        return isContain;
    }

    class MessageEntityComparator implements Comparator<MessageEntity> {
        @Override
        public int compare(MessageEntity user1, MessageEntity user2) {
            // The difference is mapped to -1, 0 or 1 by its sign, so times 5 and 3 compare as 1
            // and the earlier notice sorts first.
            double difAge = user1.getTime() - user2.getTime();
            return (difAge > 0) ? 1 : (difAge < 0) ? -1 : 0;
        }
    }
}
