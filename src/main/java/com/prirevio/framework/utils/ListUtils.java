package com.prirevio.framework.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ListUtils {

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> list) {
        return !isEmpty(list);
    }

    /**
     * A new list with at most size items of list, starting at start.
     */
    public static <T> List<T> getListPart(List<T> list, int start, int size) {
        int end = Math.min(start + size, list.size());
        if (start >= end) {
            return new ArrayList<>();
        }
        return new ArrayList<>(list.subList(start, end));
    }
}
