package com.dalberex.ssds.p;

import com.dalberex.ssds.ext.jpush.JPushComponent;
import com.dalberex.ssds.skeleton.Skeleton;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Function: APP 模块
 */
@Singleton
@Component(modules = {AppModule.class})
public interface AppComponent extends Skeleton.Component, Skeleton.Receiver, JPushComponent {

}
