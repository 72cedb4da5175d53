/*
 * Declares a singleton-scoped graph, built from the two modules, whose one entry point fills an
 * AndroidLauncher's injected fields.
 */
package com.fennelin.puzzlegame;

import com.fennelin.puzzlegame.mvp.modules.AndroidLauncherModule;
import com.fennelin.puzzlegame.mvp.modules.MVP;

import dagger.Component;

import javax.inject.Singleton;

@Component(modules = {AndroidLauncherModule.class, MVP.class})
@Singleton
public interface AppComponent {
    void inject(AndroidLauncher android_launcher);
}
