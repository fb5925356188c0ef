/*
 * Menu actions a client can forbid. Each one crosses processes as its ordinal and fromValue maps
 * it back, so the declaration order must not change.
 */
package cn.norvavio.moffice.client;

import cn.norvavio.moffice.util.EnumParcelable;

/**
 * 客户端可以禁止的操作（菜单动作）；值为声明顺序，可用 fromValue 取回，跨进程时按此值传递
 */
public enum ActionType implements EnumParcelable {
    AT_QUICK_CLOSE_REVISEMODE,
    AT_SHARE,
    AT_PASTE,
    AT_EDIT_REVISION,
    AT_CHANGE_COMMENT_USER;

    public static ActionType fromValue(int value) {
        return values()[value];
    }

    public static final Creator<ActionType> CREATOR = new EnumCreator<>(ActionType.class);
}
