/*
 * An EditText that lets the user mention people from a list supplied through setUserList. Typing a
 * single '@' opens a bottom sheet with a searchable user list. Picking a user replaces the text
 * from the nearest '@' up to the cursor with "@name ", colours it, and stores a copy of the user.
 * After every edit, AtTextWatcher removes and re-applies the highlight spans and rebuilds
 * selectedUsers from the mentions left in the text. It tells the listener only when the sequence
 * of ids has changed. A deletion that starts inside a known user's token removes the whole token,
 * and the isUpdatingText flag keeps the watcher out of insertAtUser's own edits.
 */
package com.sp.baselibrary.customview;

import android.content.Context;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.sp.baselibrary.R;
import com.sp.baselibrary.entity.MentionUserEntity;
import com.sp.baselibrary.netv3.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 支持@用户输入的EditText
 * 删除@文本时，对应的用户也会从已选列表中移除
 */
public class SimpleAtEditText extends AppCompatEditText {
    /**
     * Kept for inflating the dialog layouts and getting the input method service; every
     * constructor sets it before init runs.
     */
    private Context context;
    /**
     * The candidate list, held by reference and not copied. It feeds the dialog, the mention regex
     * and the lookups by name, so a name must match an entry here exactly to count as a mention.
     */
    private List<MentionUserEntity> userList = new ArrayList<>();
    /**
     * Holds copies of the chosen users, in text order after each sync. When duplicates are
     * allowed, the same user can appear once for each mention.
     */
    private List<MentionUserEntity> selectedUsers = new ArrayList<>();
    private OnSelectedUsersChangeListener usersChangeListener;
    private FixedBottomSheetDialog bottomSheetDialog;
    private InputMethodManager imm;
    /**
     * Read only when the dialog opens, when a user is inserted and when the list is synced, so
     * changing it does not prune selectedUsers until the next edit.
     */
    private boolean allowDuplicateAt = true;
    /**
     * True only between the delete and insert in insertAtUser, so afterTextChanged skips its
     * highlight and sync pass for those two edits.
     */
    private boolean isUpdatingText = false;

    public SimpleAtEditText(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public SimpleAtEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public SimpleAtEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        // All three constructors call this, so every instance watches its own text from the start.
        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        addTextChangedListener(new AtTextWatcher());
    }

    public void setUserList(List<MentionUserEntity> users) {
        // Stores the caller's list itself; later changes to that list show up in the next dialog
        // and the next regex build.
        this.userList = users;
    }

    public List<MentionUserEntity> getSelectedUsers() {
        // Returns fresh copies, so changes a caller makes to the returned list or its entities do
        // not reach selectedUsers.
        List<MentionUserEntity> userEntities = new ArrayList<>();
        for (MentionUserEntity user : selectedUsers) {
            userEntities.add(copyUserEntity(user));
        }
        return userEntities;
    }

    public void setOnSelectedUsersChangeListener(OnSelectedUsersChangeListener listener) {
        this.usersChangeListener = listener;
    }

    public void setAllowDuplicateAt(boolean allow) {
        this.allowDuplicateAt = allow;
    }

    public boolean isAllowDuplicateAt() {
        return allowDuplicateAt;
    }

    /**
     * 拷贝用户实体
     */
    private MentionUserEntity copyUserEntity(MentionUserEntity user) {
        if (user == null) {
            return null;
        }
        // Only the id and the username are carried over; any other fields of the entity are left
        // at the defaults of new MentionUserEntity().
        MentionUserEntity copy = new MentionUserEntity();
        copy.setUserid(user.getUserid());
        copy.setUsername(user.getUsername());
        return copy;
    }

    private void showUserDialog() {
        // The dialog object is created once and reused, but each call builds a new content view,
        // adapter and listeners for it.
        if (bottomSheetDialog == null) {
            bottomSheetDialog = new FixedBottomSheetDialog(context);
        }

        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_at_user, null);
        EditText etSearchUser = dialogView.findViewById(R.id.et_search_user);
        ListView lvUserList = dialogView.findViewById(R.id.lv_user_list);
        TextView tvNoResult = dialogView.findViewById(R.id.tv_no_result);

        // The snapshot is taken when the dialog opens. With duplicates disallowed, users whose id
        // is already in selectedUsers are left out.
        List<MentionUserEntity> availableUsers = new ArrayList<>();
        if (allowDuplicateAt) {
            for (MentionUserEntity user : userList) {
                availableUsers.add(copyUserEntity(user));
            }
        } else {
            for (MentionUserEntity user : userList) {
                if (!isUserSelected(user)) {
                    availableUsers.add(copyUserEntity(user));
                }
            }
        }

        // This list is shared with the adapter and the click handler, so clearing and refilling it
        // in place keeps list positions matched to entries.
        List<MentionUserEntity> filteredUsers = new ArrayList<>(availableUsers);
        UserListAdapter adapter = new UserListAdapter(context, filteredUsers);
        lvUserList.setAdapter(adapter);

        if (filteredUsers.isEmpty()) {
            tvNoResult.setVisibility(View.VISIBLE);
        } else {
            tvNoResult.setVisibility(View.GONE);
        }

        etSearchUser.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The keyword is trimmed and matched with a case-sensitive substring test. For
                // example, "om" finds "Tom" while "tom" does not, and users with a null name never
                // match a non-empty keyword.
                String keyword = s.toString().trim();
                filteredUsers.clear();
                if (keyword.isEmpty()) {
                    filteredUsers.addAll(availableUsers);
                } else {
                    for (MentionUserEntity user : availableUsers) {
                        String username = user.getUsername();
                        if (username != null && username.contains(keyword)) {
                            filteredUsers.add(user);
                        }
                    }
                }
                adapter.notifyDataSetChanged();

                if (filteredUsers.isEmpty()) {
                    tvNoResult.setVisibility(View.VISIBLE);
                } else {
                    tvNoResult.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        lvUserList.setOnItemClickListener((parent, view, position, id) -> {
            // The position indexes filteredUsers, which the adapter displays, so a click on a
            // filtered list picks the user shown.
            MentionUserEntity selectedUser = filteredUsers.get(position);
            insertAtUser(selectedUser);
            if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
                bottomSheetDialog.dismiss();
            }
            showSoftKeyboard();
        });

        bottomSheetDialog.setOnDismissListener(dialog -> {
            // The keyboard is also requested when the sheet is closed without a pick.
            showSoftKeyboard();
        });

        bottomSheetDialog.setContentView(dialogView);
        bottomSheetDialog.show();
    }

    /**
     * 检查用户是否已经被@过
     */
    private boolean isUserSelected(MentionUserEntity user) {
        // A null user or a null id never counts as selected, and entries with a null id are
        // skipped, so such users are always offered and always added.
        if (user == null || user.getUserid() == null) {
            return false;
        }
        for (MentionUserEntity selectedUser : selectedUsers) {
            if (selectedUser.getUserid() != null && selectedUser.getUserid().equals(user.getUserid())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 根据用户名在用户列表中查找用户实体
     */
    private MentionUserEntity findUserByUsername(String username) {
        // Returns the first entry whose name equals the given one exactly; null for a null name or
        // a null list.
        if (username == null || userList == null) {
            return null;
        }
        for (MentionUserEntity user : userList) {
            if (username.equals(user.getUsername())) {
                return user;
            }
        }
        return null;
    }

    /**
     * 根据用户id在用户列表中查找用户实体
     */
    private MentionUserEntity findUserByUserId(String userId) {
        // Returns the first entry whose id equals the given one exactly; null for a null id or a
        // null list.
        if (userId == null || userList == null) {
            return null;
        }
        for (MentionUserEntity user : userList) {
            if (userId.equals(user.getUserid())) {
                return user;
            }
        }
        return null;
    }

    private void insertAtUser(MentionUserEntity user) {
        if (user == null) {
            return;
        }

        Editable editable = getText();
        int cursorPosition = getSelectionStart();
        // The cursor is clamped to 0..length, since getSelectionStart can be -1 when there is no
        // selection.
        if (cursorPosition < 0) cursorPosition = 0;
        if (cursorPosition > editable.length()) cursorPosition = editable.length();

        int atCharPosition = -1;
        // Scans left from the cursor to the nearest '@' without stopping at spaces. Everything
        // between that '@' and the cursor is replaced by the chosen name.
        for (int i = cursorPosition - 1; i >= 0; i--) {
            if (editable.charAt(i) == '@') {
                atCharPosition = i;
                break;
            }
        }

        // With no '@' before the cursor, nothing is inserted and selectedUsers is left unchanged.
        if (atCharPosition == -1) {
            return;
        }

        isUpdatingText = true;
        editable.delete(atCharPosition, cursorPosition);

        // The trailing space lets the mention regex, which needs whitespace or the end of the text
        // after a name, recognise this token on the next edit.
        String userText = "@" + user.getUsername() + " ";
        int userTextLength = userText.length();

        editable.insert(atCharPosition, userText);
        isUpdatingText = false;

        // The span and cursor are set after the flag is cleared. These calls do not change the
        // characters, so they do not start a watcher pass.
        setSpanHighlight(editable, atCharPosition, atCharPosition + userTextLength);
        setSelection(atCharPosition + userTextLength);

        MentionUserEntity userCopy = copyUserEntity(user);
        // selectedUsers is updated here directly because the sync in afterTextChanged was skipped
        // for this edit.
        if (allowDuplicateAt) {
            selectedUsers.add(userCopy);
            notifyUsersChanged();
        } else {
            if (!isUserSelected(user)) {
                selectedUsers.add(userCopy);
                notifyUsersChanged();
            }
        }

        requestFocus();
    }

    private void setSpanHighlight(Editable editable, int start, int end) {
        // Out-of-range or empty ranges are ignored rather than passed to setSpan.
        if (start >= 0 && end <= editable.length() && start < end) {
            editable.setSpan(new ForegroundColorSpan(0xFF2196F3), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private void reapplyHighlights() {
        // Skips the pass while insertAtUser is editing; that method colours its own token.
        if (isUpdatingText) {
            return;
        }
        String text = getText().toString();
        Editable editable = getText();

        // Every ForegroundColorSpan in the text is removed, including any not set by this class,
        // before the mentions are coloured again.
        ForegroundColorSpan[] spans = editable.getSpans(0, editable.length(), ForegroundColorSpan.class);
        for (ForegroundColorSpan span : spans) {
            editable.removeSpan(span);
        }

        // A mention is '@' plus a username from userList, and must be followed by
        // whitespace or the end of the text. "hi @Tom," gets no match, while "hi @Tom x" matches
        // "@Tom" at 3..7, without the space.
        String regex = buildMentionRegex();
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(text);

        // Each match covers '@' plus the name; the following whitespace stays uncoloured because
        // the regex only looks ahead at it.
        while (matcher.find()) {
            String username = matcher.group(1);
            MentionUserEntity user = findUserByUsername(username);
            if (user != null) {
                int start = matcher.start();
                int end = matcher.end();
                setSpanHighlight(editable, start, end);
            }
        }
    }

    private void notifyUsersChanged() {
        // The listener gets a new list of copies each time, never selectedUsers itself.
        if (usersChangeListener != null) {
            List<MentionUserEntity> copiedUsers = new ArrayList<>();
            for (MentionUserEntity user : selectedUsers) {
                copiedUsers.add(copyUserEntity(user));
            }
            usersChangeListener.onSelectedUsersChanged(copiedUsers);
        }
    }

    /**
     * 查找@用户名的完整范围
     * 从光标左侧向右侧扫描，找到完整的@token
     *
     * @param text 文本内容
     * @param pos  光标位置
     * @return 返回[atStart, atEnd]，start是@字符位置，end是用户名结束位置；未找到返回null
     */
    private int[] findFullAtUserRange(String text, int pos) {
        // For example, with text "hi @Tom x" and pos 6, the left scan passes 'o' and 'T' and finds
        // '@' at 3. The right scan stops at the space at 7, giving [3, 7].
        if (text == null || pos <= 0) {
            return null;
        }

        // 从光标位置向左查找@符号
        int atPos = -1;
        for (int i = pos - 1; i >= 0; i--) {
            char c = text.charAt(i);
            if (c == '@') {
                atPos = i;
                break;
            } else if (c == ' ' || c == '\n') {
                // 遇到空格或换行，停止查找
                break;
            }
        }

        if (atPos == -1) {
            return null;
        }

        // 从@位置向右查找用户名结束位置
        int userNameStart = atPos + 1;
        int userNameEnd = userNameStart;
        for (int i = userNameStart; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == ' ' || c == '\n' || c == '@') {
                break;
            }
            userNameEnd = i + 1;
        }

        if (userNameEnd <= userNameStart) {
            return null;
        }

        return new int[]{atPos, userNameEnd};
    }

    /**
     * 尝试删除@用户文本
     * 返回true表示已处理，不需要后续删除逻辑
     * text is the whole text as it was before the deletion.
     */
    private boolean tryDeleteAtUserAtPosition(Editable s, String text, int deletePosition) {
        // A deletion at index 0 cannot start inside a token, because the '@' itself would be at or
        // after it.
        if (deletePosition <= 0) {
            return false;
        }

        int pos = deletePosition;
        if (pos > text.length()) {
            pos = text.length();
        }

        // 查找@用户名的完整范围
        int[] range = findFullAtUserRange(text, pos);
        if (range == null) {
            return false;
        }

        int atStart = range[0];
        int atEnd = range[1];

        // 检查删除位置是否在@用户范围内
        if (deletePosition <= atStart || deletePosition > atEnd) {
            return false;
        }

        // 获取用户名并查找对应的用户实体
        String userText = text.substring(atStart, atEnd);
        // The token stops at spaces, newlines and '@', so only names without those characters can
        // match a userList entry here.
        String username = userText.substring(1).trim();
        MentionUserEntity targetUser = findUserByUsername(username);

        if (targetUser != null) {
            // 从已选列表中移除对应的用户（使用userid精确匹配）
            MentionUserEntity toRemove = null;
            // Only the first selected entry with the same id is removed; the sync that follows
            // rebuilds the list from the text anyway.
            for (MentionUserEntity user : selectedUsers) {
                if (user.getUserid() != null && user.getUserid().equals(targetUser.getUserid())) {
                    toRemove = user;
                    break;
                }
            }
            if (toRemove != null) {
                selectedUsers.remove(toRemove);
                notifyUsersChanged();
            }

            // 删除整个@user文本
            int removedInside = Math.max(0, Math.min(atEnd, deletePosition + text.length() - s.length()) - deletePosition);
            // Deleting from s inside afterTextChanged re-enters this watcher, which runs its own
            // highlight and sync pass on the shortened text.
            s.delete(atStart, atEnd - removedInside);
            return true;
        }

        return false;
    }

    /**
     * 同步已选用户列表，根据当前文本中实际存在的@user更新列表
     */
    private void syncSelectedUsers() {
        String text = getText().toString();
        // Mentions are taken from the current text in order, so the rebuilt list follows the order
        // in the text and holds no users whose token was removed.
        List<String> atList = extractAtUsers(text);
        List<MentionUserEntity> newSelectedUsers = new ArrayList<>();

        for (String username : atList) {
            MentionUserEntity user = findUserByUsername(username);
            if (user != null) {
                MentionUserEntity copy = copyUserEntity(user);
                if (allowDuplicateAt) {
                    newSelectedUsers.add(copy);
                } else {
                    boolean existsInNew = false;
                    for (MentionUserEntity existing : newSelectedUsers) {
                        if (existing.getUserid() != null && existing.getUserid().equals(copy.getUserid())) {
                            existsInNew = true;
                            break;
                        }
                    }
                    if (!existsInNew) {
                        newSelectedUsers.add(copy);
                    }
                }
            }
        }

        // 检查列表是否有变化（使用userid比较）
        boolean changed = false;
        // Entries are compared by id, position by position. A null id on either side counts as a
        // change, so the listener is called again.
        if (selectedUsers.size() != newSelectedUsers.size()) {
            changed = true;
        } else {
            for (int i = 0; i < selectedUsers.size(); i++) {
                MentionUserEntity u1 = selectedUsers.get(i);
                MentionUserEntity u2 = newSelectedUsers.get(i);
                String id1 = u1 != null ? u1.getUserid() : null;
                String id2 = u2 != null ? u2.getUserid() : null;
                if (id1 == null || id2 == null || !id1.equals(id2)) {
                    changed = true;
                    break;
                }
            }
        }

        if (changed) {
            selectedUsers.clear();
            selectedUsers.addAll(newSelectedUsers);
            notifyUsersChanged();
        }
    }

    /**
     * 从文本中提取所有@的用户名
     */
    private List<String> extractAtUsers(String text) {
        List<String> atList = new ArrayList<>();
        // An empty or null text, or a null user list, yields an empty list without building a
        // regex.
        if (text == null || text.isEmpty() || userList == null) {
            return atList;
        }

        String regex = buildMentionRegex();
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(text);

        // Names are returned in text order, with one entry for each occurrence.
        while (matcher.find()) {
            String username = matcher.group(1);
            MentionUserEntity user = findUserByUsername(username);
            if (user != null) {
                atList.add(username);
            }
        }

        return atList;
    }

    private String buildMentionRegex() {
        // Names are quoted, so regex characters in a username are matched literally. Null and
        // empty names are skipped.
        List<String> names = new ArrayList<>();
        if (userList != null) {
            for (MentionUserEntity user : userList) {
                if (user != null && user.getUsername() != null && !user.getUsername().isEmpty()) {
                    names.add(user.getUsername());
                }
            }
        }
        // Longer names first, so "@Tom Lee" is not cut short at "@Tom".
        Collections.sort(names, (a, b) -> b.length() - a.length());
        StringBuilder alternatives = new StringBuilder();
        for (String name : names) {
            if (alternatives.length() > 0) alternatives.append('|');
            alternatives.append(Pattern.quote(name));
        }
        // With no names, "(?!)" can never match, and the extra group keeps matcher.group(1) valid
        // for callers.
        return names.isEmpty() ? "(?!)(.)" : "@(" + alternatives + ")(?=\\s|$)";
    }

    public void showSoftKeyboard() {
        if (imm != null) {
            // Focus is requested first, and the showSoftInput call is posted 100 ms later on this
            // view.
            requestFocus();
            postDelayed(() -> imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT), 100);
        }
    }

    public void hideSoftKeyboard() {
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }

    public interface OnSelectedUsersChangeListener {
        void onSelectedUsersChanged(List<MentionUserEntity> selectedUsers);
    }

    private class AtTextWatcher implements TextWatcher {
        /**
         * A copy of the text taken before each change. afterTextChanged compares it with the new
         * text to detect deletions and to find the token that held the deleted range.
         */
        private String beforeText = "";
        private int beforeStart = 0;
        private int beforeCount = 0;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            beforeText = s.toString();
            beforeStart = start;
            beforeCount = count;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Only a single typed or inserted '@' opens the dialog; pasting text such as "@Tom"
            // inserts more than one character and does not.
            if (count == 1 && start >= 0 && start < s.length() && s.charAt(start) == '@') {
                if (userList != null && !userList.isEmpty()) {
                    showUserDialog();
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // This guard must come before any span or list work, or the partial text between the
            // delete and insert would be synced.
            if (isUpdatingText) {
                return;
            }

            // 检查是否有删除操作
            if (beforeCount > 0 && s.length() < beforeText.length()) {
                if (tryDeleteAtUserAtPosition(s, beforeText, beforeStart)) {
                    // 已删除@user内容，刷新高亮并同步已选用户列表
                    reapplyHighlights();
                    syncSelectedUsers();
                    return;
                }
            }

            // 重新应用高亮并同步用户列表
            reapplyHighlights();
            syncSelectedUsers();
        }
    }

    /**
     * Displays the list it is given without copying it, so notifyDataSetChanged after the caller
     * refills that list shows the new contents.
     */
    private static class UserListAdapter extends BaseAdapter {
        private Context context;
        private List<MentionUserEntity> users;

        public UserListAdapter(Context context, List<MentionUserEntity> users) {
            this.context = context;
            this.users = users;
        }

        @Override
        public int getCount() {
            return users.size();
        }

        @Override
        public Object getItem(int position) {
            return users.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are positions, so they change whenever filtering reorders the list.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused, and only the name text is reset for each position.
            if (convertView == null) {
                convertView = LayoutInflater.from(context)
                        .inflate(R.layout.item_user, parent, false);
            }

            String username = users.get(position).getUsername();
            // A null or empty name shows as an empty row.
            if (StringUtils.isEmpty(username)) {
                username = "";
            }

            TextView tvUserName = convertView.findViewById(R.id.tv_user_name);
            tvUserName.setText(username);
            return convertView;
        }
    }
}
