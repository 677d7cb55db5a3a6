package browser;

import android.os.AsyncTask;

import app.browser.HistoryDao;

/** Opens the database off the main thread: Room creates or upgrades it at the first query. */
public final class DatabaseTask extends AsyncTask<Void, Void, Integer> {
    public final HistoryDao dao;

    public DatabaseTask(HistoryDao dao) {
        this.dao = dao;
    }

    @Override
    protected Integer doInBackground(Void... voids) {
        // The query, not the count, is what makes Room open the database.
        return dao.count();
    }
}
