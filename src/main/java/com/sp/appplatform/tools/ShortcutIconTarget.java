/*
 * A Glide target that turns a loaded bitmap into a dynamic launcher shortcut for one menu item,
 * opening MainActivity with ACTION_VIEW. The item's name is used as both the short and long label.
 * Its pinyin initials become the shortcut id, and ShortcutTools.addShortcut publishes the
 * shortcut.
 */
package com.sp.appplatform.tools;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.IconCompat;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.stuxuhai.jpinyin.PinyinException;
import com.github.stuxuhai.jpinyin.PinyinHelper;
import com.sp.appplatform.activity.main.MainActivity;
import com.sp.appplatform.entity.MenuItemEntity;

class ShortcutIconTarget extends CustomTarget<Bitmap> {
    final ShortcutTools shortcutTools;

    final MenuItemEntity item;
    final Context context;

    ShortcutIconTarget(final ShortcutTools shortcutTools, final MenuItemEntity item, final Context context) {
        this.shortcutTools = shortcutTools;
        this.item = item;
        this.context = context;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        IconCompat icon = IconCompat.createWithBitmap(resource);
        String name = item.getName();
        String shortPinyin = item.getName();
        // If pinyin conversion throws, the full name stays as the id, so the shortcut is still
        // published.
        try {
            shortPinyin = PinyinHelper.getShortPinyin(name);
        } catch (PinyinException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(context, MainActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        shortcutTools.addShortcut(context, intent, shortPinyin, icon, name, name);
    }

    /**
     * The bitmap is handed on and not kept here, so there is nothing to release when the load is
     * cleared.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {

    }
}
