/*
 * Process-wide access point for stored search-history keywords, built on one greenDAO session.
 * init must run before getInstance, which otherwise returns null. The constructor opens a writable
 * database named by DB_NAME and creates the session. Every query method goes through getKeyWordDao
 * to that session's HistoryKeyWordDao. destory clears the session's identity cache and drops the
 * singleton, so a later init builds a fresh instance.
 */
package com.dalberex.ssds.ui.ds.greendao;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.database.Database;

public class EasyHistoryWordDao {

    private static final String DB_NAME = "history_key_word_data";

    private static EasyHistoryWordDao instance;

    private Context context;
    private DaoSession daoSession;
    private DaoMaster.DevOpenHelper helper;

    private EasyHistoryWordDao(Context context) {
        this.context = context.getApplicationContext();

        helper = new DaoMaster.DevOpenHelper(context, DB_NAME);
        Database db = helper.getWritableDb();
        daoSession = new DaoMaster(db).newSession();

    }

    private List<HistoryKeyWord> loadAllKeyWords(){
        return getKeyWordDao().loadAll();
    }

    private HistoryKeyWordDao getKeyWordDao(){
        return daoSession.getHistoryKeyWordDao();
    }

    public static EasyHistoryWordDao getInstance(){
        return instance;
    }

    public static void init(Context context){
        // Locking on the class means two concurrent init calls create at most one instance; later
        // calls keep the first context.
        synchronized (EasyHistoryWordDao.class){
            if(instance == null){
                instance = new EasyHistoryWordDao(context);
            }
        }
    }

    public void deleteAllKeyWord(){
        getKeyWordDao().deleteAll();
    }

    /**
     * Fails inside getKeyWord with IndexOutOfBoundsException when no stored row matches keyWord.
     */
    public void deleteKeyWord(String keyWord){
        HistoryKeyWord mKeyWord = getKeyWord(keyWord);
        getKeyWordDao().delete(mKeyWord);
    }

    public synchronized void destory(){
        if(daoSession != null){
            daoSession.clear();
            helper.close();
            // Clearing the reference makes getInstance return null until init is called again.
            instance = null;
        }
    }

    public ArrayList<String> getAllHistoryKeyword(){
        ArrayList<String> list = new ArrayList<>();
        // Keeps the order of loadAll, so the strings come back in the same order as their rows.
        for (HistoryKeyWord keyWord : loadAllKeyWords()) {
            list.add(keyWord.getKeyWord());
        }
        return list;
    }

    public HistoryKeyWord getKeyWord(String keyWord){
        // Returns the first row whose KEY_WORD equals keyWord. With no match, get(0) on the empty
        // result throws IndexOutOfBoundsException.
        return getKeyWordDao().queryBuilder().where(HistoryKeyWordDao.Properties.KeyWord.eq(keyWord)).list().get(0);
    }

    public void insertKeyword(String keyword){
        if(isEmpty()){
            // The first keyword gets id 0.
            HistoryKeyWord keyWord = new HistoryKeyWord(0, keyword);
            getKeyWordDao().insert(keyWord);
        } else {
            // The new id is one more than the id of the last row loadAll returns. For example, if
            // the last id is 7, the new row gets 8. Each call to loadAllKeyWords runs the full
            // query again.
            HistoryKeyWord keyWord = new HistoryKeyWord(loadAllKeyWords().get(loadAllKeyWords().size() - 1).getId() + 1, keyword);
            getKeyWordDao().insert(keyWord);
        }
    }

    /**
     * Decides emptiness by loading every row, not by running a count query.
     */
    public boolean isEmpty(){
        boolean isEmpty = true;
        if(!loadAllKeyWords().isEmpty()){
            isEmpty = false;
        }
        return isEmpty;
    }


}
