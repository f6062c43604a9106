package com.dorrerex.guanzhi;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Registers Glide's generated API; it adds no configuration of its own.
 */
public class CustomGlideModule extends AppGlideModule {
  // Intentionally empty.
}
