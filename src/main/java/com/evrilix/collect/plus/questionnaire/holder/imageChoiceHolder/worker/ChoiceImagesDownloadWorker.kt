/*
 * Downloads missing images for the choice options of questions named in the worker's input, and
 * reports progress in a notification. doWork opens Realm first, because the helpers that build the
 * image list read questions and forms through it; Realm is closed once the loop has run. The list
 * goes from the input JSON to question lookups, then to options whose image file is absent, then
 * to Image records grouped by form id. Each successful download updates one shared notification,
 * and any download error turns the result into a retry.
 */
package com.evrilix.collect.plus.questionnaire.holder.imageChoiceHolder.worker

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.support.v4.app.NotificationCompat
import android.support.v4.content.ContextCompat
import android.widget.RemoteViews

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evrilix.collect.plus.R
import com.evrilix.collect.plus.data.dataOperation.FormDataOperation
import com.evrilix.collect.plus.data.model.Image
import com.evrilix.collect.plus.data.model.MultipleChoiceOptionCode
import com.evrilix.collect.plus.data.model.Question
import com.evrilix.collect.plus.util.ImageDownloadUtils
import com.evrilix.collect.plus.util.ImageUtil

import io.reactivex.disposables.CompositeDisposable
import io.realm.Realm

import java.io.File

class ChoiceImagesDownloadWorker(val mContext: Context,
                                 params: WorkerParameters) : Worker(mContext, params) {

  lateinit var mRealm: Realm
  var time: Long = 0
  var compositeDisposable: CompositeDisposable = CompositeDisposable()
  private val notificationManager = mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
  /**
   * Picked once per worker instance, so every progress update replaces the same notification and
   * both cancel calls remove it.
   */
  private val notifId = (5001..6001).toList().random()

  @SuppressLint("RestrictedApi")
  override fun doWork(): Result {
    // Stored so that setWhen gives every update of the notification the same start time.
    time = System.currentTimeMillis()
    mRealm = Realm.getDefaultInstance()
    val imagesList = getListFromInputJsonString()
    // Cleared by the error callback of any single download, so one failure among all images is
    // enough to return retry.
    var hasFinishedSuccessfully = true
    for ((_, images) in groupByFormId(imagesList)) {
      val total = images.size
      images.forEachIndexed { index, mImage ->
        compositeDisposable.add(ImageDownloadUtils.INSTANCE.downloadAndSaveImage(mImage)
            .subscribe({
              // Progress is the image's position in its form's group plus one, so the third of
              // five images in a form shows 3/5.
              displayNotification(ProgressUpdateEvent(index + 1, total, it))
            }, {
              it.printStackTrace()
              hasFinishedSuccessfully = false
            })
        )
      }
    }
    notificationManager.cancel(notifId)
    mRealm.close()
    return if (hasFinishedSuccessfully) {
      Result.success()
    } else {
      Result.retry()
    }
  }

  private fun getListFromInputJsonString(): List<Image> {
    // Only the map keys, which are question ids, are used; the URL lists in the values are
    // ignored, and URLs come from the stored choice options instead.
    val inputJsonAsString = inputData.getString("imagechoiceurls")

    val listOfDocs = object : TypeToken<Map<String, List<String>>>() {}.type
    val imagesWithIds: Map<String, List<String>> = Gson().fromJson(inputJsonAsString, listOfDocs)
    val imagesUrla = mutableListOf<MultipleChoiceOptionCode>()
    val dataOpr = FormDataOperation(mRealm)
    for ((k, _) in imagesWithIds) {
      val question = dataOpr.getQuestionByIdIfActive(k)
      addAllToList(question, imagesUrla)
    }
    return createImageList(imagesUrla)

  }

  private fun addAllToList(question: Question?,
                           imagesUrla: MutableList<MultipleChoiceOptionCode>) {
    if (question != null) {
      // Only active options are considered, and an option is queued only when its image path does
      // not exist or is a directory, so images already saved are skipped.
      val choiceOptions = question.choiceOptions.where().equalTo("isActive", true).findAll()
      for (mcc in choiceOptions) {
        val choiceOptionImagesStoragePath = ImageUtil.getChoiceOptionImagesStoragePath(mContext, mcc,
            null)
        val file = File(choiceOptionImagesStoragePath)
        if (!file.exists() || file.isDirectory) {
          imagesUrla.add(mcc)
        }
      }
    }
  }

  private fun createImageList(imagesWithIds: List<MultipleChoiceOptionCode>): List<Image> {
    val dataOpr = FormDataOperation(mRealm)
    // Options without images are dropped, and only the first image of each option is downloaded.
    return imagesWithIds.filter { code -> code.images.size > 0 }
      .map { option ->
        val formId = option.formId
        val image = option.images[0]
        val imageUrl: String
        val id: String
        val path: String
        if (image != null) {
          imageUrl = image.url
          id = option.id
          // For form "f1" and question "q2" this gives "/temp/f1/q2".
          path = "/temp/${option.formId}" + "/${option.questionId}"
        } else {
          imageUrl = ""
          id = ""
          path = ""
        }
        // The form's title is copied into each Image, so each option needs a form lookup.
        val form = dataOpr.getFormByFormId(formId)
        val name = form.title
        Image(imageUrl, id, path, formId, name)
      }
  }


  internal fun displayNotification(event: ProgressUpdateEvent) {
    // Notification channels exist only from API 26; the builder below always uses channel id "sc".
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      val channelId = "sc"
      val channelName = "sc"
      val importance = NotificationManager.IMPORTANCE_LOW

      val mChannel = NotificationChannel(
          channelId, channelName, importance
      )

      mChannel.vibrationPattern = longArrayOf(0)
      mChannel.enableVibration(true)
      notificationManager.createNotificationChannel(mChannel)
    }

    val builder = NotificationCompat.Builder(applicationContext, "sc")
    val remoteViews = RemoteViews(mContext.packageName, R.layout.notification_custom)
    remoteViews.setImageViewResource(R.id.iv_notif, R.drawable.collect)
    // Reads, for example, "name (3/5 complete)", using the message emitted by the download.
    remoteViews.setTextViewText(R.id.tv_notif_progress, "${event.message} (${event.progress}/${event.total} complete)")
    remoteViews.setTextViewText(R.id.tv_notif_title, "Downloading Images")
    remoteViews.setProgressBar(R.id.pb_notif_progress, event.total, event.progress, false)
    builder.setColor(ContextCompat.getColor(mContext, R.color.sc_black)).setContent(remoteViews)
    // Picks a different small icon before Lollipop than on later versions.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
      builder.setSmallIcon(R.drawable.collect)
    } else {
      builder.setSmallIcon(R.drawable.c_logo_white)
    }
    builder.setWhen(time)
    notificationManager.notify(notifId, builder.build())
  }


  /**
   * Stopping removes the notification and disposes every download subscription that is still
   * pending.
   */
  override fun onStopped() {
    super.onStopped()
    notificationManager.cancel(notifId)
    if (!compositeDisposable.isDisposed) {
      compositeDisposable.dispose()
    }
  }


  /**
   * Groups by form id in first-seen order, since mutableMapOf keeps insertion order. The cast back
   * to MutableList works because every value is created here with mutableListOf.
   */
  private fun groupByFormId(imagesList: List<Image>): Map<String, List<Image>> {
    val temp: MutableMap<String, List<Image>> = mutableMapOf()
    imagesList.forEach { image ->
      val listOfImagesForForm: MutableList<Image> = temp[image.formId] as MutableList?
          ?: mutableListOf()
      listOfImagesForForm.add(image)
      temp[image.formId] = listOfImagesForForm
    }
    return temp
  }

  data class ProgressUpdateEvent(var progress:Int,
                                 var total:Int,
                                 var message:String,
                                 var showNotification:Boolean=true)

}
