/*
 * Binds a list of template files to rows that show each file name and a download control. A tap
 * hands that row's file to the OnDownLoadFileListener. DownLoadFileDialog creates the adapter and
 * passes in the data and listener, and setData redraws every row.
 */
package com.dalberex.ssds.ui.ds.ui.message.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.skeleton.data.Contract;
import com.dalberex.ssds.ui.ds.R;

import java.util.List;

public class DownLoadFileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<Contract.TempLateFileVo> fileList;
    private DownLoadFileDialog.OnDownLoadFileListener listener;

    public DownLoadFileAdapter(Context context) {
        this.context = context ;
    }

    /**
     * A null list counts as zero rows, so the adapter can be attached before setData is called.
     */
    @Override
    public int getItemCount() {
        return fileList != null? fileList.size():0;
    }

    /**
     * The cast holds because onCreateViewHolder only creates FileViewHolder. The listener is read
     * at tap time, so one set after binding still gets clicks; while it is null, taps do nothing.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FileViewHolder viewHolder = (FileViewHolder) holder;
        Contract.TempLateFileVo fileVo = fileList.get(position);
        viewHolder.fileNameView.setText(fileVo.fileName);
        viewHolder.downloadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.downloadFileClick(fileVo);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.ds_download_file_item,viewGroup,false);
        return new FileViewHolder(view);
    }

    /**
     * Keeps the caller's list itself. Later changes to that list show only after another setData
     * or notify call.
     */
    public void setData(List<Contract.TempLateFileVo> data) {
        fileList = data;
        notifyDataSetChanged();
    }

    public void setOnDownLoadFileListener(DownLoadFileDialog.OnDownLoadFileListener listener) {
        this.listener = listener;
    }

    /**
     * Looks up the name and download text views once per row, so binding doesn't search the layout
     * again.
     */
    public class FileViewHolder extends RecyclerView.ViewHolder{
        private TextView fileNameView;

        private TextView downloadView;

        public FileViewHolder(@NonNull View itemView) {
            super(itemView);
            fileNameView = itemView.findViewById(R.id.tv_file_name);
            downloadView = itemView.findViewById(R.id.tv_download_file);

        }
    }
}
