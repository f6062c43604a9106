/*
 * Registers an app-level Glide module that adds no custom configuration to Glide.
 */
package com.dorrerex.guanzhi;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class CustomGlideModule extends AppGlideModule {
  // Intentionally empty.
}
