/*
 * Lets the user choose between the camera and the gallery, obtains the runtime permissions each
 * needs, and hands the chosen image to the CropImage crop activity. A button tap goes through
 * onClick to requestCameraCapture or requestGalleryPick. Each of these either starts the external
 * activity or asks for permissions, and onRequestPermissionsResult resumes the same path when they
 * are granted. Results come back in onActivityResult, which starts cropping and dismisses the
 * dialog. The photoUri field is shared across these steps: it is written before the camera
 * launches, survives recreation through the saved bundle, and is read when the camera returns.
 */
package com.belrator.android.ui.products.visualsearch;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrator.android.R;
import com.belrator.android.core.BaseDialogFragment;
import com.belrator.android.utils.DialogUtils;
import com.belrator.android.utils.KeyboardUtils;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ChooseGalleryOrCameraDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Request codes for startActivityForResult, which onActivityResult uses to tell a camera
     * result from a gallery result.
     */
    private static final int SELECT_PICTURE = 102;
    private static final int TAKE_PICTURE = 101;

    /**
     * Request codes for requestPermissions, which onRequestPermissionsResult switches on.
     */
    private static final int PERMISSION_GALLERY = 1023;
    private static final int PERMISSION_CAMERA = 1024;

    /**
     * String form of the image URI: either the FileProvider content URI the camera writes to, or
     * the URI picked from the gallery. It is null until one of those paths runs.
     */
    private String photoUri;

    private static final String KEY_PHOTO_URI = "photo_uri";

    public ChooseGalleryOrCameraDialog() {
    }

    /**
     * Restores photoUri so that a camera result arriving after the fragment was recreated can
     * still find the file that was written.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            photoUri = savedInstanceState.getString(KEY_PHOTO_URI);
        }
    }

    /**
     * Paired with the restore in onCreate; without it the camera path would crop a null URI after
     * recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_PHOTO_URI, photoUri);
    }

    /**
     * Tapping outside the dialog cancels it.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(true);

        return dialog;
    }
    /**
     * Any view id other than the two buttons is ignored.
     */
    @OnClick({R.id.btnCapturePhoto,
            R.id.btnPickFromGallery})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCapturePhoto:
                requestCameraCapture();
                break;
            case R.id.btnPickFromGallery:
                requestGalleryPick();
                break;
        }
    }


    /**
     * The ButterKnife bind is what routes the two buttons to onClick.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.dialog_photo_type_selector, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    public static ChooseGalleryOrCameraDialog newInstance() {
        Bundle args = new Bundle();
        ChooseGalleryOrCameraDialog fragment = new ChooseGalleryOrCameraDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Any result other than RESULT_OK, such as a cancelled camera or picker, is ignored and the
     * dialog stays open.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // The camera returns no image in data; the picture was written to the URI passed
                // as EXTRA_OUTPUT, which photoUri still holds.
                case TAKE_PICTURE:
                    startCropFromPath(photoUri);
                    dismiss();
                    break;
                case SELECT_PICTURE:
                    // A pick that returns no URI leaves the dialog open and photoUri unchanged.
                    Uri selectedImage = data.getData();
                    if (selectedImage != null) {
                        photoUri = selectedImage.toString();
                        startCrop(selectedImage);
                        dismiss();
                    }
                    break;
            }
        }
    }

    /**
     * Passing this fragment to start makes the crop result come back through this fragment's
     * startActivityForResult.
     */
    private void startCrop(Uri uri) {
        CropImage.activity(uri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .a(false)
                .a(getString(R.string.crop_photo))
                .b(getString(R.string.use_photo))
                .a(1, 1)
                .start(getContext(), this);
    }

    /**
     * Only the string form is kept for the camera path, so it is parsed back to a Uri here.
     */
    private void startCropFromPath(String cameraPhotoPath) {
        startCrop(Uri.parse(cameraPhotoPath));
    }

    /**
     * The name prefix is JPEG_ plus a yyyyMMdd_HHmmss timestamp and an underscore. createTempFile
     * adds a unique part and the .jpg suffix, so two captures in the same second still get
     * different files.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Masking keeps only the low 16 bits, so the match against PERMISSION_CAMERA and
        // PERMISSION_GALLERY still holds if higher bits are set.
        switch (requestCode & 0xffff) {
            case PERMISSION_CAMERA:
                // Indexes 0 and 1 follow the order of the array passed in requestCameraCapture.
                // Both must be granted; any denial shows the settings prompt.
                if (permissions[0].equals(Manifest.permission.CAMERA)
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && permissions[1].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    startCameraCapture();
                } else {
                    showPermissionDialog(getString(R.string.dralefen_camera_permission));
                }
                break;
            case PERMISSION_GALLERY:
                // The gallery path needs only WRITE_EXTERNAL_STORAGE, which is the single entry
                // requested in requestGalleryPick.
                if (permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openGallery();
                } else {
                    showPermissionDialog(getString(R.string.dralefen_storage_permission));
                }
                break;
        }
    }

    /**
     * Starts the capture at once if both permissions are already granted, and does nothing when no
     * activity is attached.
     */
    private void requestCameraCapture() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                startCameraCapture();
            } else {
                // onRequestPermissionsResult relies on this order, CAMERA first.
                requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_CAMERA);
            }
        }
    }

    /**
     * Only proceeds when some app can handle ACTION_IMAGE_CAPTURE; otherwise nothing happens.
     */
    private void startCameraCapture() {
        Context context = getContext();
        if (context != null) {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (takePictureIntent.resolveActivity(context.getPackageManager()) != null) {
                File photoFile = null;
                try {
                    photoFile = createImageFile();
                } catch (IOException ex) {
                    // photoFile stays null and no capture is started
                }
                if (photoFile != null) {
                    // The camera app gets a content URI for the file. photoUri is set before
                    // launch so that onActivityResult can crop what was written.
                    Uri photoURI = FileProvider.getUriForFile(getContext(), "com.belrator.android.fileprovider", photoFile);
                    photoUri = photoURI.toString();
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    startActivityForResult(takePictureIntent, TAKE_PICTURE);
                }
            }
        }
    }

    /**
     * Same pattern as requestCameraCapture, but only the storage permission is checked and
     * requested.
     */
    private void requestGalleryPick() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                openGallery();
            } else {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_GALLERY);
            }
        }
    }

    /**
     * The selection comes back under SELECT_PICTURE.
     */
    public void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, getString(R.string.txt_select_from_gallery)), SELECT_PICTURE);
    }

    /**
     * Shown after a denial. Cancel closes this chooser, and the positive button leads to the app
     * settings.
     */
    private void showPermissionDialog(String message) {
        AlertDialog.Builder builder = DialogUtils.createAlertBuilder(getContext(), true, message);
        builder.setNegativeButton(R.string.cancel, this::onCancelClicked);
        builder.setPositiveButton(getString(R.string.speech_search_with_speech_permission_settings), this::onSettingsClicked);
        builder.show();
    }

    private void onCancelClicked(DialogInterface dialogInterface, int i) {
        dismiss();
        dismiss();
    }

    /**
     * Hands the activity to KeyboardUtils.openAppSettings when one is attached, then closes the
     * chooser either way.
     */
    private void onSettingsClicked(DialogInterface dialogInterface, int i) {
        if (getActivity() != null) {
            KeyboardUtils.openAppSettings(getActivity());
        }
        dismiss();
    }
}
