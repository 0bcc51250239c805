/*
 * Defines one page of a paged resource list. EMPTY is a shared end page. Simple holds a fixed
 * collection and decides whether another page exists, leaving next, which may throw DataException,
 * to subclasses.
 */
package com.dalberex.ssds.common.data;

import java.util.Collection;
import java.util.Collections;

/**
 * Generic page interface.
 *
 * @param <E> - any object type
 */
public interface ResourcePage<E> {

    /**
     * Getter for list of resources on page
     *
     * @return list of resources
     */
    Collection<E> getResources();

    /**
     * Does this have a next page?
     *
     * @return true if yes, false if no
     */
    boolean hasNext();

    /**
     * Get next page.
     *
     * @return next page
     */
    ResourcePage<E> next() throws DataException;

    /**
     * Shared raw-typed empty page; next returns itself and hasNext is false, so paging loops stop
     * on it.
     */
    static ResourcePage EMPTY = new ResourcePage() {
        public Collection getResources() {
            return Collections.emptyList();
        }

        public boolean hasNext() {
            return false;
        }

        public ResourcePage next() {
            return this;
        }
    };

    /**
     * Simple implementation of resource page.
     */
    static abstract class Simple<E> implements ResourcePage<E> {

        private final Collection<E> resources;

        private final int pageSize;

        public Simple(Collection<E> resources, int pageSize) {
            this.resources = resources;
            this.pageSize = pageSize;
        }

        public Simple(Collection<E> resources) {
            this(resources, -1);
        }

        public Collection<E> getResources() {
            return resources;
        }

        public boolean hasNext() {
            // An empty page never has a next. With pageSize unset (-1), any non-empty page claims
            // one; otherwise only a full page does. For example, pageSize 20 with 20 items gives
            // true, and with 15 items gives false.
            return !resources.isEmpty() && (pageSize <= 0 || resources.size() >= pageSize);
        }
    }
}
