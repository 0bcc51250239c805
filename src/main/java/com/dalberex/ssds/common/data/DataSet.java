/*
 * Pairs the items loaded so far with the ResourcePage currently reached.
 */
package com.dalberex.ssds.common.data;

import java.util.Collection;

public interface DataSet<E> {


    Collection<E> loadedResources();


    ResourcePage<E> currentPage();

}
