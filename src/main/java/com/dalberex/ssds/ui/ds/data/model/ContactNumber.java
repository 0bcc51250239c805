/*
 * Serializable contact entry holding a type, a display name and a value.
 */
package com.dalberex.ssds.ui.ds.data.model;

import java.io.Serializable;

public class ContactNumber implements Serializable {

    public String type;
    public String name;
    public String value;

}
