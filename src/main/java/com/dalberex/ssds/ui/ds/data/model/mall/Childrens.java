/*
 * Groups areas under index keys. indexs lists the keys, and each SysAreaIndexVos entry carries an
 * index, name, number and area code, plus the SysAreaNewVos items under it.
 */
package com.dalberex.ssds.ui.ds.data.model.mall;

import java.io.Serializable;
import java.util.List;

public class Childrens implements Serializable {
    public List<String> indexs;
    public List<SysAreaIndexVos> sysAreaIndexVos;

    public static class SysAreaIndexVos implements Serializable {
        public String index;
        public int number;
        public String name;
        public String areaCode;
        public List<SysAreaNewVos> sysAreaNewVos;

        public static class SysAreaNewVos implements Serializable {
            public String pinyin;
            public String name;
            public int number;
        }
    }
}
