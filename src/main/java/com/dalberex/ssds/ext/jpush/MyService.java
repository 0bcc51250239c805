/*
 * Extends JPush's JCommonService and adds nothing, leaving all behavior to the library.
 */
package com.dalberex.ssds.ext.jpush;

import cn.jpush.android.service.JCommonService;

public class MyService extends JCommonService {

}
