/*
 * Hosts a camera preview that reads barcodes from each analysis frame and reports their raw values
 * through onScanResult. init must be called with a lifecycle owner to bind the camera and attach
 * the analyser; until then there is no controller, and enableTorch returns without acting. Results
 * are delivered only while isScanning is false. startScan clears the flag, and the first
 * successful detection sets it again, so each startScan yields results from a single frame.
 */
package com.evsatro.views

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.view.LifecycleCameraController
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.example.runfastpeisong.databinding.ViewScanQrBinding
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage

class ScanQrView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val binding = ViewScanQrBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Starts true, so frames are analysed but their results ignored until startScan is called.
     */
    private var isScanning = true
    var onScanResult: ((String) -> Unit)? = null

    fun init(lifecycleOwner: LifecycleOwner) {
        val controller = LifecycleCameraController(context)
        controller.bindToLifecycle(lifecycleOwner)
        binding.previewView.setController(controller)

        // With the main executor, analyze and the detector's success listener both run on the main
        // thread, so isScanning is read and written on one thread.
        controller.setImageAnalysisAnalyzer(
            ContextCompat.getMainExecutor(context),
            QRCodeAnalyser()
        )
    }

    fun startScan() {
        isScanning = false
    }

    fun stopScan() {
        isScanning = true
    }

    inner class QRCodeAnalyser : ImageAnalysis.Analyzer {
        private val options = BarcodeScannerOptions.Builder()
            .build()

        private val detector = BarcodeScanning.getClient(options)

        override fun analyze(imageProxy: ImageProxy) {
            val mediaImage = imageProxy.image
            // Every frame must be closed before CameraX delivers the next one, including frames
            // that carry no image.
            if (mediaImage == null) {
                imageProxy.close()
                return
            }
            val image = InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)
            detector.process(image)
                .addOnSuccessListener { barcodes ->
                    if (isScanning) return@addOnSuccessListener
                    if (barcodes.size > 0) {
                        // Default options detect all formats. Every barcode found in the same
                        // frame is delivered, each with its own vibration, before later frames are
                        // ignored.
                        for (barcode in barcodes) {
                            isScanning = true
                            vibrate()
                            onScanResult?.invoke(barcode.rawValue ?: "")
                        }
                    }
                }
                .addOnFailureListener {

                }.addOnCompleteListener {
                    // Closing here releases the frame after either success or failure, so analysis
                    // keeps receiving new frames.
                    imageProxy.close()
                }
        }
    }

    private fun vibrate() {
        val vibratorService =
            context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibratorService.vibrate(
                VibrationEffect.createOneShot(
                    200,
                    VibrationEffect.DEFAULT_AMPLITUDE
                )
            );
        } else {
            vibratorService.vibrate(200)
        }
    }

    fun enableTorch(enable: Boolean) {
        val cameraController = binding.previewView.controller ?: return
        val cameraControl = cameraController.cameraControl
        val cameraInfo = cameraController.cameraInfo ?: return
        // The torch is toggled only when the bound camera reports a torch state, which means a
        // camera is available to control.
        val hasTorchState = cameraInfo.torchState.value != null
        if (!hasTorchState) return
        cameraControl?.enableTorch(enable)
    }
}
