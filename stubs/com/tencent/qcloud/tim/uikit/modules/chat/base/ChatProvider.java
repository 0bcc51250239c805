/* Stand-in for Tencent TUIKit: the rows of one open chat, oldest first, telling the bound adapter of changes. */
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageListAdapter;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class ChatProvider {
    private final List<MessageInfo> dataSource = new ArrayList<>();
    private MessageListAdapter adapter;

    public List<MessageInfo> getDataSource() {
        return dataSource;
    }

    public void setAdapter(MessageListAdapter adapter) {
        this.adapter = adapter;
    }

    private void changed() {
        if (adapter != null) adapter.notifyDataSourceChanged();
    }

    private boolean contains(MessageInfo info) {
        if (info.getMsgId() == null) return dataSource.contains(info);
        for (MessageInfo m : dataSource) {
            if (info.getMsgId().equals(m.getMsgId())) return true;
        }
        return false;
    }

    /** Adds one row at the end unless a row with the same message id is already there. */
    public boolean addMessageInfo(MessageInfo info) {
        if (info == null || contains(info)) return false;
        dataSource.add(info);
        changed();
        return true;
    }

    /** Adds rows in their given order, before the present ones when front is true (older history). */
    public void addMessageList(List<MessageInfo> list, boolean front) {
        List<MessageInfo> fresh = new ArrayList<>();
        for (MessageInfo m : list) {
            if (m != null && !contains(m)) fresh.add(m);
        }
        if (front) dataSource.addAll(0, fresh);
        else dataSource.addAll(fresh);
        changed();
    }

    /** Removes the row with the message id of info (or info itself). */
    public boolean deleteMessageInfo(MessageInfo info) {
        for (int i = 0; i < dataSource.size(); i++) {
            MessageInfo m = dataSource.get(i);
            if (m == info || (info.getMsgId() != null && info.getMsgId().equals(m.getMsgId()))) {
                dataSource.remove(i);
                changed();
                return true;
            }
        }
        return false;
    }

    public void remove(int index) {
        if (index < 0 || index >= dataSource.size()) return;
        dataSource.remove(index);
        changed();
    }

    public void updateMessageInfo(MessageInfo info) {
        changed();
    }

    public void clear() {
        dataSource.clear();
        changed();
    }
}
