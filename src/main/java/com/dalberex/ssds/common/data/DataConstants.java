package com.dalberex.ssds.common.data;

/**
 * Data related constants.
 * <p/>
 */
public interface DataConstants {

    /**
     * Constants for data file storage.
     * <p/>
     */
    public interface Files {
        /**
         * Directory for images
         */
        public static final String IMAGES = "images";
    }

    /**
     * Constants for temp file storage.
     * <p/>
     */
    public interface Temp {
        /**
         * Name of directory for temporary files
         */
        public static final String TMP_DIRECTORY_NAME = "tmp";

        /**
         * Prefix name for temporary files
         */
        public static final String TMP_FILE_PREFIX = "pt-";
    }

    /**
     * Constants for public files.
     */
    public interface Public {

        /**
         * Shared default icon file name
         */
        public static final String SHARE_DEF_ICON_FILE = "shareDefIcon";

        /**
         * UUID file name
         */
        public static final String UUID_FILE = "uuid";
    }
}
