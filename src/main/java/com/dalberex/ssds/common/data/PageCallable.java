/*
 * A paged list that has not been fetched yet: call() loads the first page, and each page's next()
 * loads the following one. Simple fetches a page through loadResources(page); a page holding
 * fewer than pageSize items is the last.
 */
package com.dalberex.ssds.common.data;

import java.util.Collection;
import java.util.concurrent.Callable;

public interface PageCallable<E> extends Callable<ResourcePage<E>> {

    @Override
    ResourcePage<E> call() throws DataException;

    abstract class Simple<E> implements PageCallable<E> {

        public final int firstPage;
        public final int pageSize;

        public Simple(int firstPage, int pageSize) {
            this.firstPage = firstPage;
            this.pageSize = pageSize;
        }

        /** The items of one page, numbered from firstPage. */
        public abstract Collection<E> loadResources(int page) throws DataException;

        @Override
        public ResourcePage<E> call() throws DataException {
            return new Page(firstPage, loadResources(firstPage));
        }

        private class Page extends ResourcePage.Simple<E> {
            private final int page;

            Page(int page, Collection<E> resources) {
                super(resources == null ? java.util.Collections.<E>emptyList() : resources, pageSize);
                this.page = page;
            }

            @Override
            public ResourcePage<E> next() throws DataException {
                return new Page(page + 1, loadResources(page + 1));
            }
        }
    }
}
