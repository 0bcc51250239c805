// Stand-in for jeasonlzy ImagePicker (com.lzy.widget:imagepicker): the shared picker settings
// read by ImageGridActivity, and the extras and result codes of the picker screens.
package com.lzy.imagepicker;

import com.lzy.imagepicker.loader.ImageLoader;
import com.lzy.imagepicker.view.CropImageView;

public class ImagePicker {
    public static final int RESULT_CODE_ITEMS = 1004;
    public static final int RESULT_CODE_BACK = 1005;
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    public static final String EXTRA_SELECTED_IMAGE_POSITION = "selected_image_position";
    public static final String EXTRA_IMAGE_ITEMS = "extra_image_items";
    public static final String EXTRA_FROM_ITEMS = "extra_from_items";

    private static ImagePicker instance;

    private ImageLoader imageLoader;
    private boolean multiMode = true;
    private int selectLimit = 9;
    private boolean crop = true;
    private boolean showCamera = true;
    private boolean saveRectangle;
    /**
     * Neither style nor saveRectangle is read by the crop in ImageGridActivity, so a CIRCLE frame
     * still yields a rectangular picture, whereas the library's crop screen draws a circular frame
     * for it.
     */
    private CropImageView.Style style = CropImageView.Style.RECTANGLE;
    private int focusWidth = 280;
    private int focusHeight = 280;
    private int outPutX = 800;
    private int outPutY = 800;

    public static synchronized ImagePicker getInstance() {
        if (instance == null) instance = new ImagePicker();
        return instance;
    }

    public ImageLoader getImageLoader() { return imageLoader; }

    public void setImageLoader(ImageLoader imageLoader) { this.imageLoader = imageLoader; }

    public boolean isMultiMode() { return multiMode; }

    public void setMultiMode(boolean multiMode) { this.multiMode = multiMode; }

    public int getSelectLimit() { return selectLimit; }

    public void setSelectLimit(int selectLimit) { this.selectLimit = selectLimit; }

    public boolean isCrop() { return crop; }

    public void setCrop(boolean crop) { this.crop = crop; }

    public boolean isShowCamera() { return showCamera; }

    public void setShowCamera(boolean showCamera) { this.showCamera = showCamera; }

    public boolean isSaveRectangle() { return saveRectangle; }

    public void setSaveRectangle(boolean saveRectangle) { this.saveRectangle = saveRectangle; }

    public CropImageView.Style getStyle() { return style; }

    public void setStyle(CropImageView.Style style) { this.style = style; }

    public int getFocusWidth() { return focusWidth; }

    public void setFocusWidth(int focusWidth) { this.focusWidth = focusWidth; }

    public int getFocusHeight() { return focusHeight; }

    public void setFocusHeight(int focusHeight) { this.focusHeight = focusHeight; }

    public int getOutPutX() { return outPutX; }

    public void setOutPutX(int outPutX) { this.outPutX = outPutX; }

    public int getOutPutY() { return outPutY; }

    public void setOutPutY(int outPutY) { this.outPutY = outPutY; }
}
