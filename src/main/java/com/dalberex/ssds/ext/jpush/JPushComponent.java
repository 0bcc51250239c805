/*
 * Declares the accessor through which a component supplies the JPushController.
 */
package com.dalberex.ssds.ext.jpush;

public interface JPushComponent {

    JPushController jPushController();

}
