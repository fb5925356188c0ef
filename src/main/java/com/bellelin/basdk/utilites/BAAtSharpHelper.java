/*
 * Keeps an ordered list of BTFSet segments that map character ranges of an edited text onto items:
 * plain text, @-mentions and #-tags. Each text change goes through changeToBTF, which first moves,
 * trims or removes segments for the deleted range and then splits or extends them for the inserted
 * range. In MODE_AT and MODE_SHARP, the character just before the insertion point is taken as the
 * already-typed '@' or '#' and becomes part of the new mention. getNewSelection and getDelCount
 * use the segment ranges so the cursor never lands inside a mention and a mention is deleted as
 * one unit. initBtfMgr copies the items into an IMBTFManager, and it must run before getBtfMgr,
 * getBtfItems or getBtfString, because mBtfMgr is assigned only there.
 */
package com.bellelin.basdk.utilites;

import android.text.TextUtils;

import com.bellelin.basdk.btf.IMBTFAT;
import com.bellelin.basdk.btf.IMBTFItem;
import com.bellelin.basdk.btf.IMBTFManager;
import com.bellelin.basdk.btf.IMBTFOriginal;
import com.bellelin.basdk.btf.IMBTFSharp;
import com.bellelin.basdk.btf.IMBTFText;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class BAAtSharpHelper
{
    public static final String TAG = "BTCatchAT";

    /**
     * Segments in text order; each covers the range [mStartPos, mStartPos + mLength) of the edited
     * content.
     */
    private List<BTFSet> mBTFList = new ArrayList<BTFSet>();

    private IMBTFManager mBtfMgr;

    public static final int MODE_NORMAL = 0;

    public static final int MODE_AT = 1;

    public static final int MODE_SHARP = 2;

    /**
     * Links one item to its character range in the edited text; for text items, mLength is kept
     * equal to the item's content length.
     */
    private class BTFSet
    {
        public IMBTFItem mItem;

        public int mStartPos;

        public int mLength;
    }

    /**
     * A cursor or selection range in character offsets, where mStart == mEnd means a collapsed
     * cursor.
     */
    public class BTSelection
    {
        public int mStart;

        public int mEnd;
    }

    public BAAtSharpHelper()
    {

    }

    public void initBtfMgr()
    {
        mBtfMgr = new IMBTFManager();

        for (BTFSet btfSet : mBTFList)
        {
            mBtfMgr.addItem(btfSet.mItem);
        }
    }

    /**
     * Same as initBtfMgr(), but the given item is added ahead of all segment items.
     */
    public void initBtfMgr(IMBTFOriginal item)
    {
        mBtfMgr = new IMBTFManager();
        mBtfMgr.addItem(item);
        for (BTFSet btfSet : mBTFList)
        {
            mBtfMgr.addItem(btfSet.mItem);
        }
    }

    public IMBTFManager getBtfMgr()
    {
        return mBtfMgr;
    }

    public List<IMBTFItem> getBtfItems() // 获取列表
    {

        return mBtfMgr.getItemList();

    }

    public String getBtfString() // 对列表转换成字符串
    {
        return mBtfMgr.toBTFXml();
    }

    public boolean isEmpty()
    {
        return mBTFList.isEmpty();
    }

    /**
     * Returns the length of the @ or # segment that ends exactly at the position, or -1 if there
     * is none, so a delete there can remove the whole mention. Example: a mention at 3 with length
     * 5 gives 5 for position 8.
     */
    public int getDelCount(int postion)
    {
        for (BTFSet btfSet : mBTFList)
        {
            if (postion == btfSet.mStartPos + btfSet.mLength
                && (btfSet.mItem instanceof IMBTFAT || btfSet.mItem instanceof IMBTFSharp))
            {
                return btfSet.mLength;
            }
        }
        return -1;
    }

    /**
     * Returns a new selection and leaves the argument unchanged; text segments are skipped,
     * because only mentions are treated as indivisible.
     */
    public BTSelection getNewSelection(BTSelection selection)
    {

        BTSelection dstSelection = new BTSelection();
        dstSelection.mStart = selection.mStart;
        dstSelection.mEnd = selection.mEnd;

        if (selection.mStart == selection.mEnd) // 如果start等于end
        {
            // 光标没有选中内容，若光标落在@或#的范围内，则移到其开头或结尾
            for (BTFSet btfSet : mBTFList)
            {
                if (btfSet.mItem instanceof IMBTFText)
                {
                    continue;
                }
                // 光标位于@或#的范围内部
                if (selection.mStart > btfSet.mStartPos && selection.mEnd < btfSet.mStartPos + btfSet.mLength)
                {
                    // 按位置决定移到开头还是结尾
                    if ((btfSet.mStartPos + ((btfSet.mLength + 1) >> 1)) > selection.mStart)
                    {
                        dstSelection.mStart = btfSet.mStartPos;
                        dstSelection.mEnd = btfSet.mStartPos;
                    } else
                    {
                        dstSelection.mStart = btfSet.mStartPos + btfSet.mLength;
                        dstSelection.mEnd = btfSet.mStartPos + btfSet.mLength;
                    }
                    return dstSelection;
                }
            }
        } else
        {
            // 选区的起点或终点落在@或#的范围内时，调整到其开头或结尾
            for (BTFSet btfSet : mBTFList)
            {
                if (btfSet.mItem instanceof IMBTFText)
                {
                    continue;
                }
                if (selection.mStart > btfSet.mStartPos && selection.mStart < btfSet.mStartPos + btfSet.mLength)
                {
                    // start在@里面
                    if ((btfSet.mStartPos + ((btfSet.mLength + 1) >> 1)) > selection.mStart)
                    {
                        dstSelection.mStart = btfSet.mStartPos;
                    } else
                    {
                        dstSelection.mStart = btfSet.mStartPos + btfSet.mLength;
                    }
                }
                if (selection.mEnd > btfSet.mStartPos && selection.mEnd < btfSet.mStartPos + btfSet.mLength)
                {
                    // end在@里面
                    if ((btfSet.mStartPos + ((btfSet.mLength + 1) >> 1)) > selection.mEnd)
                    {
                        dstSelection.mEnd = btfSet.mStartPos;
                    } else
                    {
                        dstSelection.mEnd = btfSet.mStartPos + btfSet.mLength;
                    }
                }

            }
        }
        return dstSelection;
    }

    /**
     * Empties only the segment list; an IMBTFManager already built keeps its items until
     * initBtfMgr runs again.
     */
    public void clear()
    {
        mBTFList.clear();
    }

    // ////////////////////////////////////////////////////////////////////////

    public void changeToBTF(CharSequence content, int start, int removeCount, int addCount, int flag, String extra) // 转换
    {
        // Until the first @ or # is inserted, plain typing is not tracked; the first mention then
        // builds segments from the whole content in addChars.
        if (mBTFList.size() == 0 && flag == MODE_NORMAL)
        {
            return;
        }
        // The deletion is applied first, so the offsets addChars sees already reflect the removed
        // characters.
        deleteChars(content, start, removeCount);

        addChars(content, start, addCount, flag, extra);
    }

    private void deleteChars(CharSequence original, int start, int count)
    {
        // 没有删除字符
        if (count == 0)
        {
            return;
        }
        // 起始位置非法
        if (start < 0)
        {
            return;
        }
        int endPos = start + count;
        // Iterates over a copy so segments can be removed from mBTFList inside the loop without
        // breaking the iteration.
        List<BTFSet> btfList = new ArrayList<BTFSet>();
        btfList.addAll(mBTFList);
        for (BTFSet btfSet : btfList)
        {
            // 起始位置包含在里面
            if (start >= btfSet.mStartPos && start < btfSet.mStartPos + btfSet.mLength)
            {
                // 1、位置在@的范围内，则直接删除@
                if (btfSet.mItem instanceof IMBTFAT || btfSet.mItem instanceof IMBTFSharp)
                {
                    mBTFList.remove(btfSet);
                }
                // 2、位置在TEXT的范围内，则删除这一段文本
                else
                {
                    IMBTFText text = (IMBTFText) btfSet.mItem;
                    // The deletion ends inside this text: the part before start and the part after
                    // endPos are kept. Example: "abcdef" at 10, delete start 12 count 2, leaves
                    // "abef".
                    if (endPos < btfSet.mStartPos + btfSet.mLength)
                    {
                        if (start == btfSet.mStartPos)
                        {
                            text.setContent(text.getContent().substring(endPos - btfSet.mStartPos));
                        } else if (endPos == btfSet.mStartPos + btfSet.mLength)
                        {
                            text.setContent(text.getContent().substring(0, start - btfSet.mStartPos));
                        } else
                        {
                            text.setContent(text.getContent().substring(0, start - btfSet.mStartPos)
                                + text.getContent().substring(endPos - btfSet.mStartPos));
                        }
                    } else
                    {
                        // The deletion runs past this text, so only the part before start is kept;
                        // later segments are handled by the other branches.
                        text.setContent(text.getContent().substring(0, start - btfSet.mStartPos));
                    }

                    btfSet.mLength = text.getContent().length();
                    if (btfSet.mLength == 0)
                    {
                        mBTFList.remove(btfSet);
                    }
                }
            } else if (start < btfSet.mStartPos && endPos >= btfSet.mStartPos + btfSet.mLength)
            {
                // 3、删除范围完全覆盖了这个btfset，则直接删除这个btfset
                mBTFList.remove(btfSet);
            } else if (endPos > btfSet.mStartPos && endPos < btfSet.mStartPos + btfSet.mLength)
            {
                // 4、只有结尾位置在这个范围内
                if (btfSet.mItem instanceof IMBTFAT || btfSet.mItem instanceof IMBTFSharp)
                {
                    mBTFList.remove(btfSet);
                } else
                {
                    IMBTFText text = (IMBTFText) btfSet.mItem;
                    // start和endpos之间的就是要删除的内容
                    text.setContent(text.getContent().substring(endPos - btfSet.mStartPos));
                    // Only the tail after endPos is kept, and the segment now begins where the
                    // deletion began.
                    btfSet.mStartPos = start;
                    btfSet.mLength = text.getContent().length();
                }
            } else if (endPos <= btfSet.mStartPos)
            {
                // 位于删除范围之后，起始位置前移
                btfSet.mStartPos -= count;
            }
        }
        btfList.clear();
    }

    private void addChars(CharSequence original, int start, int count, int flag, String extra)
    {
        if (count == 0)
        {
            return;
        }
        // 起始位置非法
        if (start < 0)
        {
            return;
        }
        int endPos = start + count;
        // The inserted characters, which have already been applied to the content passed in.
        String msg = original.subSequence(start, endPos).toString();

        // A copy for iteration, because new segments are inserted into mBTFList during the loop.
        List<BTFSet> btfList = new LinkedList<BTFSet>();
        btfList.addAll(mBTFList);

        // 遍历现有项
        for (BTFSet btfSet : btfList)
        {
            if (start >= btfSet.mStartPos && start < btfSet.mStartPos + btfSet.mLength)
            {
                switch (flag)
                {
                    case MODE_NORMAL:
                        // 1、添加的起始位置包含在了现有的btfset里，并且是一个TEXT类型
                        if (btfSet.mItem instanceof IMBTFText)
                        {
                            IMBTFText text = (IMBTFText) btfSet.mItem;
                            // start是等于这个BTFSET的起位置，则加到文本开头
                            if (start == btfSet.mStartPos)
                            {
                                text.setContent(msg + text.getContent());
                            }
                            // start在BTFSET的中间，插入到TEXT中间
                            else
                            {
                                // Example: text "hello" at 10, inserting "XY" at 12, gives
                                // "heXYllo" with length 7.
                                text.setContent(text.getContent().substring(0, start - btfSet.mStartPos) + msg
                                    + text.getContent().substring(start - btfSet.mStartPos));
                            }
                            btfSet.mLength = text.getContent().length();
                        }
                        // 2、添加的起始位置包含在了现有的btfset里，并且是一个AT或者#类型
                        else if (btfSet.mItem instanceof IMBTFAT || btfSet.mItem instanceof IMBTFSharp)
                        {
                            // The index is taken from the copy, which matches mBTFList only while
                            // no segment has been added or removed earlier in this call.
                            int index = btfList.lastIndexOf(btfSet);

                            // 2.1、如果前一项是TEXT类型，则把新内容追加到前一项文本的末尾
                            if (index != 0 && btfList.get(index - 1).mItem instanceof IMBTFText)
                            {
                                index--;
                                BTFSet bookAtSet = btfList.get(index);
                                IMBTFText text = (IMBTFText) bookAtSet.mItem;
                                text.setContent(text.getContent() + msg);

                                bookAtSet.mLength = text.getContent().length();

                                // The text was added in front of the mention, so the mention moves
                                // right by the inserted count.
                                btfSet.mStartPos += count;
                            }
                            // 2.2、否则新建一个TEXT项，插入到这个BTFSET之前
                            else
                            {

                                IMBTFText text = new IMBTFText(msg);

                                int btfIndex = mBTFList.indexOf(btfSet);
                                BTFSet newSet = new BTFSet();
                                newSet.mItem = text;
                                newSet.mStartPos = start;
                                newSet.mLength = count;
                                btfSet.mStartPos += count;// 向后位移
                                mBTFList.add(btfIndex, newSet);
                            }
                        }
                        break;

                    case MODE_AT:
                    case MODE_SHARP:
                        if (btfSet.mItem instanceof IMBTFText)
                        {
                            IMBTFText text = (IMBTFText) btfSet.mItem;
                            // 插入到第一位置了
                            if (start == btfSet.mStartPos)
                            {
                                text.setContent(msg + text.getContent());
                                btfSet.mLength = text.getContent().length();
                                break;
                            }

                            // front omits the character at start - 1, the typed '@' or '#', which
                            // becomes the first character of the new mention. Example: text
                            // "ab@cd" at 0, inserting "Tom" at 3, gives "ab", a mention at 2 with
                            // length 4, and "cd" at 6.
                            String front = text.getContent().substring(0, start - btfSet.mStartPos - 1);
                            String end = text.getContent().substring(start - btfSet.mStartPos);

                            // 把文本拆为@或#之前的部分和插入位置之后的部分，中间加入@或#项

                            int addIndex = mBTFList.indexOf(btfSet);
                            if (!TextUtils.isEmpty(front))
                            {
                                text.setContent(front);
                                btfSet.mLength = front.length();
                                addIndex++;
                            } else
                            {
                                // When nothing precedes the trigger character, the text segment is
                                // dropped and the mention takes its place in the list.
                                mBTFList.remove(btfSet);
                            }
                            if (MODE_AT == flag)
                            {
                                IMBTFAT btfAt = new IMBTFAT(extra);

                                BTFSet setAT = new BTFSet();
                                setAT.mItem = btfAt;
                                setAT.mStartPos = start - 1;
                                setAT.mLength = count + 1;
                                mBTFList.add(addIndex++, setAT);
                            } else if (MODE_SHARP == flag)
                            {
                                IMBTFSharp sp = new IMBTFSharp(extra);

                                BTFSet setSP = new BTFSet();
                                setSP.mItem = sp;
                                setSP.mStartPos = start - 1;
                                setSP.mLength = count + 1;
                                mBTFList.add(addIndex++, setSP);
                            }

                            if (!TextUtils.isEmpty(end))
                            {
                                IMBTFText textEnd = new IMBTFText(end);

                                BTFSet setTextEnd = new BTFSet();
                                setTextEnd.mItem = textEnd;
                                setTextEnd.mStartPos = endPos;
                                setTextEnd.mLength = textEnd.getContent().length();
                                mBTFList.add(addIndex, setTextEnd);
                            }

                        } else if (btfSet.mItem instanceof IMBTFAT || btfSet.mItem instanceof IMBTFSharp)
                        {
                            // Typing inside an existing mention does not split it; the new
                            // characters become a text segment placed in front of it.
                            IMBTFText text = new IMBTFText(msg);

                            int btfIndex = mBTFList.indexOf(btfSet);
                            BTFSet newSet = new BTFSet();
                            newSet.mItem = text;
                            newSet.mStartPos = start;
                            newSet.mLength = count;
                            mBTFList.add(btfIndex, newSet);

                            // 新增加，因为是被包含在里面的
                            btfSet.mStartPos += count;

                        }
                        break;
                    default:
                        break;
                }

            } else
            {
                // Segments that start after the insertion point shift right by the inserted count;
                // one starting exactly at start was already handled by the branch above.
                if (btfSet.mStartPos > start) // 位于插入位置之后的项后移
                {
                    btfSet.mStartPos += count;
                }
            }
        }

        if (mBTFList.size() == 0) // 还没有登记过消息进来
        {
            if (flag == MODE_AT || flag == MODE_SHARP) // 输入的是@或者#
            {
                // Segments are built from the whole content, because plain text typed earlier was
                // never tracked. Example: "hi @Tom!" with start 4 and count 3 gives "hi " at 0, a
                // mention at 3 with length 4, and "!" at 7.
                String content = original.toString();
                // @或#前面的字符串
                String frontS = content.substring(0, start - 1);
                // 若@或#前面的字符串部分不为空
                if (!TextUtils.isEmpty(frontS))
                {
                    // 则把不带@或#的字符串保存到BTFSET进入链表
                    BTFSet setFront = new BTFSet();
                    setFront.mItem = new IMBTFText(frontS);
                    setFront.mLength = frontS.length();
                    setFront.mStartPos = 0;
                    mBTFList.add(setFront);
                }

                // 把@或者#添加到BTFSET进入链表
                if (MODE_AT == flag)
                {
                    BTFSet setAT = new BTFSet();
                    setAT.mItem = new IMBTFAT(extra);

                    setAT.mLength = count + 1;
                    setAT.mStartPos = start - 1;
                    mBTFList.add(setAT);
                } else if (MODE_SHARP == flag)
                {
                    BTFSet setSP = new BTFSet();
                    setSP.mItem = new IMBTFSharp(extra);

                    setSP.mLength = count + 1;
                    setSP.mStartPos = start - 1;
                    mBTFList.add(setSP);
                }
                // 把@或#后面的字符串保存到BTFSET进入链表
                String frontE = content.substring(endPos);
                if (!TextUtils.isEmpty(frontE))
                {
                    BTFSet setFront = new BTFSet();
                    setFront.mItem = new IMBTFText(frontE);
                    setFront.mLength = frontE.length();
                    setFront.mStartPos = endPos;
                    mBTFList.add(setFront);
                }
            }
        } else // 有消息进来过
        {
            BTFSet lastSet = mBTFList.get(mBTFList.size() - 1);
            // Only insertions at or past the end of the last segment are appended here; insertions
            // inside a segment were handled in the loop.
            if (start >= lastSet.mStartPos + lastSet.mLength)
            {
                if (lastSet.mItem instanceof IMBTFText) // 最后一项是文本
                {
                    IMBTFText text = (IMBTFText) lastSet.mItem;

                    // 输入的是@或#时，文本的最后一个字符就是@或#，要把它移到新的@或#项里
                    if (flag == MODE_AT)
                    {
                        // The trailing '@' typed into the last text is removed there and counted
                        // in the new mention instead, hence length count + 1 starting at start -
                        // 1.
                        text.setContent(text.getContent().substring(0, text.getContent().length() - 1)); // 去除一位
                        lastSet.mLength = text.getContent().length();
                        // 把单独的@项放入链表
                        BTFSet setAt = new BTFSet();
                        setAt.mItem = new IMBTFAT(extra);

                        // 由于移除了一位
                        setAt.mLength = count + 1; // 长度为输入的文本，再加上一个
                        setAt.mStartPos = start - 1;
                        mBTFList.add(setAt);
                    } else if (flag == MODE_SHARP)
                    {
                        text.setContent(text.getContent().substring(0, text.getContent().length() - 1)); // 去除一位
                        lastSet.mLength = text.getContent().length();
                        BTFSet setAt = new BTFSet();
                        setAt.mItem = new IMBTFSharp(extra);

                        // 由于移除了一位
                        setAt.mLength = count + 1;
                        setAt.mStartPos = start - 1;
                        mBTFList.add(setAt);
                    } else if (flag == MODE_NORMAL)
                    {
                        text.setContent(text.getContent() + msg);
                        lastSet.mLength = text.getContent().length();
                    }

                    // If the text held only the trigger character, it is now empty and is removed,
                    // leaving the mention in its place.
                    if (TextUtils.isEmpty(text.getContent()))
                    {
                        mBTFList.remove(lastSet);
                    }
                } else if (lastSet.mItem instanceof IMBTFAT || lastSet.mItem instanceof IMBTFSharp)
                {
                    // Typing after a trailing mention starts a new text segment at the insertion
                    // point.
                    BTFSet setEnd = new BTFSet();
                    setEnd.mItem = new IMBTFText(msg);
                    setEnd.mLength = msg.length();
                    setEnd.mStartPos = start;
                    mBTFList.add(setEnd);
                }
            }
        }
        btfList.clear();
    }
}
