/*
 * Lists one directory for a picker. showDirectory rebuilds files with the parent first and then
 * the sorted children, and a tapped folder row calls showDirectory again, through any subclass
 * override. selectionMode is read on each rebuild and decides whether plain files are listed.
 */
package app.browser;

import android.os.Environment;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.downloadallvideos.freevideodownloader.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The rows of one directory: ".." (its parent) first, then its folders and, unless only directories
 * are chosen, its files, by name. A tapped folder is shown in turn.
 */
public class FileListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public File currentDirectory = Environment.getExternalStorageDirectory();
    public FilePickerDialog.SelectionMode selectionMode = FilePickerDialog.SelectionMode.FILE_AND_DIRECTORY;
    public final ArrayList<File> files = new ArrayList<>();

    public void showDirectory(File directory) {
        currentDirectory = directory;
        files.clear();
        // The root has no parent, so it gets no ".." row.
        if (directory.getParentFile() != null) {
            files.add(directory.getParentFile());
        }
        // listFiles gives null for a path it cannot read, which leaves only the parent row.
        File[] children = directory.listFiles();
        if (children != null) {
            // Files sort by pathname, so folders and files come mixed, not folders first.
            Arrays.sort(children);
            for (File child : children) {
                if (child.isDirectory() || selectionMode != FilePickerDialog.SelectionMode.DIRECTORY_ONLY) {
                    files.add(child);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.text_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The parent row is found by being equal to currentDirectory's parent, and that is the row
        // labelled "..".
        File file = files.get(position);
        ((TextView) holder.itemView).setText(file.equals(currentDirectory.getParentFile()) ? ".." : file.getName());
        holder.itemView.setOnClickListener(view -> {
            // Tapping a file does nothing; tapping ".." goes up one level.
            if (file.isDirectory()) {
                showDirectory(file);
            }
        });
    }

    @Override
    public int getItemCount() {
        return files.size();
    }
}
