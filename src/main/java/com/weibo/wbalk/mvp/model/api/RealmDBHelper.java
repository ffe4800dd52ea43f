/*
 * Realm-backed implementation of the local data source, storing industries, search history words
 * and download tasks in one database file. The constructor initializes Realm and opens a single
 * instance that all methods share. Because Realm instances are bound to the thread that opened
 * them, calls must come from the thread that created the helper. Writes run inside
 * executeTransaction, which commits on success and cancels on exception. Most reads pass results
 * through copyFromRealm, so callers get detached objects that stay usable after the database
 * changes.
 */
package com.weibo.wbalk.mvp.model.api;

import com.weibo.wbalk.app.AlkApplication;
import com.weibo.wbalk.mvp.model.entity.DownloadTaskEntity;
import com.weibo.wbalk.mvp.model.entity.Industry;
import com.weibo.wbalk.mvp.model.entity.SearchHistory;

import io.realm.Case;
import io.realm.DynamicRealm;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmMigration;

import java.util.List;

import javax.inject.Inject;

public class RealmDBHelper implements LocalDataSource.DataBaseSource {

    private static final String DB_NAME = "wbalk.realm";
    private static final long DB_VERSION = 0; //数据库版本

    private Realm mRealm;

    @Inject
    public RealmDBHelper() {

        // Realm.init must come before getInstance; it is given the application context.
        Realm.init(AlkApplication.getInstance());

        // deleteRealmIfMigrationNeeded makes Realm drop the stored file and start empty when the
        // schema no longer matches DB_VERSION, rather than keeping the old data.
        mRealm = Realm.getInstance(
                new RealmConfiguration.Builder()
                        .deleteRealmIfMigrationNeeded()
                        .migration(new RealmDBMigration())
                        .schemaVersion(DB_VERSION)
                        .name(DB_NAME)
                        .build()
        );

    }

    @Override
    public void insertIndustry(final List<Industry> data) {

        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                // Clearing the table first, within the same transaction, makes data replace the
                // whole industry set. Industries absent from data disappear, and an empty list
                // leaves the table empty.
                realm.delete(Industry.class);

                realm.insertOrUpdate(data);

            }
        });

    }

    @Override
    public void insertSearchHistory(final String searchHistory) {

        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                // Deleting an existing row for the same word before inserting means this method
                // never leaves two rows for one word.
                SearchHistory history = realm.where(SearchHistory.class)
                        .equalTo("word", searchHistory)
                        .findFirst();

                if (null != history) {
                    history.deleteFromRealm();
                }

                realm.insertOrUpdate(new SearchHistory(searchHistory));

            }
        });

    }

    @Override
    public List<Industry> queryIndustry(final String industry) {

        // Does a case-insensitive substring match on name, limited to industries not yet selected.
        // For example, "bank" finds "Banking" unless that industry is selected.
        return mRealm.copyFromRealm(
                mRealm.where(Industry.class)
                        .contains("name", industry, Case.INSENSITIVE)
                        .equalTo("selected", false)
                        .findAll()
        );

    }

    @Override
    public Industry queryIndustry(int industryId) {

        Industry industry = mRealm.where(Industry.class)
                .equalTo("id", industryId)
                .findFirst();

        // findFirst returns null when no industry has this id, so the early return keeps null away
        // from copyFromRealm.
        if (null == industry) {
            return null;
        }

        return mRealm.copyFromRealm(industry);

    }

    @Override
    public List<Industry> queryAllIndustry() {

        return mRealm.copyFromRealm(
                mRealm.where(Industry.class)
                        .findAll()
        );

    }

    @Override
    public List<SearchHistory> queryAllSearchHistory() {

        // Returns the live managed results without copying, so the list reflects later changes and
        // stays tied to mRealm's thread.
        return mRealm.where(SearchHistory.class).findAll();

    }

    @Override
    public void updateIndustry(final int id, final boolean selected) {

        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                Industry industry = realm.where(Industry.class)
                        .equalTo("id", id)
                        .findFirst();

                // An unknown id is ignored silently.
                if (null != industry) {
                    industry.setSelected(selected);
                }

            }
        });

    }

    @Override
    public void unselectedAllIndustries() {

        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                // setBoolean updates the field on every matching row in one bulk call.
                realm.where(Industry.class)
                        .findAll()
                        .setBoolean("selected", false);

            }
        });

    }

    @Override
    public void removeAllSearchHistory() {
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                mRealm.delete(SearchHistory.class);
            }
        });
    }

    @Override
    public List<Industry> getSelectedList() {

        // Selected industries are those flagged by updateIndustry and cleared by
        // unselectedAllIndustries.
        return mRealm.copyFromRealm(mRealm.where(Industry.class)
                .equalTo("selected", true)
                .findAll());

    }

    @Override
    public void insertDownloadTask(final DownloadTaskEntity task) {

        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                realm.insertOrUpdate(task);

            }
        });

    }

    @Override
    public List<DownloadTaskEntity> getDownloadTasks() {

        return mRealm.copyFromRealm(mRealm.where(DownloadTaskEntity.class).findAll());

    }

    @Override
    public DownloadTaskEntity getSingleDownloadTask(String uri) {

        // Tasks are identified by their path field, and the uri argument is compared against it
        // exactly.
        DownloadTaskEntity entity = mRealm.where(DownloadTaskEntity.class)
                .equalTo("path", uri)
                .findFirst();

        if (null != entity) {
            return mRealm.copyFromRealm(entity);
        }

        return null;
    }

    @Override
    public void removeDownloadTask() {

        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                mRealm.delete(DownloadTaskEntity.class);

            }
        });

    }

    @Override
    public void removeDownloadTask(final DownloadTaskEntity entity) {

        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Looks the task up again by path inside the transaction, so the argument may be
                // an unmanaged copy such as those returned by getDownloadTasks. A path with no
                // matching row does nothing.
                DownloadTaskEntity task = realm.where(DownloadTaskEntity.class)
                        .equalTo("path", entity.getPath())
                        .findFirst();

                if (null != task) {
                    task.deleteFromRealm();
                }

            }
        });

    }

    /**
     * Passed to the configuration but performs no schema changes.
     */
    private static class RealmDBMigration implements RealmMigration {

        @Override
        public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {

        }

    }

}
