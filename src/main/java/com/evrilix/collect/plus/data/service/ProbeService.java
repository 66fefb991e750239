/*
 * Handles one intent on the IntentService worker thread by dumping forms or responses to text and
 * uploading the dump. It opens the default Realm and builds the data-operation helpers on it.
 * ProbeUtils turns the intent's action and extras into the dump text, which is wrapped with the
 * query in a ProbeDump and handed to the network client. The Realm and helper fields are rebuilt
 * at the start of every onHandleIntent call. stop closes that Realm only when the send reports
 * success or failure, so it stays open until the asynchronous result arrives.
 */
package com.evrilix.collect.plus.data.service;

import android.app.IntentService;
import android.content.Intent;

import com.evrilix.collect.plus.data.dataOperation.AnswerDataOperation;
import com.evrilix.collect.plus.data.dataOperation.FormDataOperation;
import com.evrilix.collect.plus.data.dataOperation.ResponseDataOperation;
import com.evrilix.collect.plus.data.dataOperation.RuleDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IAnswerDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IFormDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IResponseDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IRuleDataOperation;
import com.evrilix.collect.plus.data.model.ProbeDump;
import com.evrilix.collect.plus.data.network.DownloadAndUploadDevice;
import com.evrilix.collect.plus.data.network.interfaces.IDownloadAndUploadDevice;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.odin.ProbeUtils;

import io.realm.Realm;

public class ProbeService extends IntentService {
    private static final String TAG = "ProbeService";

    /**
     * Action names compared with the intent's action; any other action still produces a dump that
     * is sent, holding an error string.
     */
    private static final String DUMP_FORMS = "dumpForms";
    private static final String DUMP_RESPONSES = "dumpResponses";
    private static final String DUMP_LIMIT = "limit";

    private Realm realm;
    private IFormDataOperation formDataOperation;
    private IResponseDataOperation responseDataOperation;
    private IAnswerDataOperation answerDataOperation;
    private IRuleDataOperation ruleDataOperation;
    private IDownloadAndUploadDevice downloadAndUploadDevice;

    public ProbeService() {
        super("ProbeService");
    }

    /**
     * Dumps the forms or responses selected by the intent's action and extras
     * and uploads the dump.
     *
     * @param intent action {@code dumpForms} or {@code dumpResponses} with the extras
     *               {@code formId}, {@code state}, {@code query} and {@code limit}
     */
    @Override
    protected void onHandleIntent(final Intent intent) {

        realm = Realm.getDefaultInstance();
        formDataOperation = new FormDataOperation(realm);
        responseDataOperation = new ResponseDataOperation(realm);
        answerDataOperation = new AnswerDataOperation(realm);
        ruleDataOperation = new RuleDataOperation(realm);
        downloadAndUploadDevice = new DownloadAndUploadDevice();

        if(intent == null){
            return;
        }
        String action = intent.getAction();

        // parse params
        String formId         = intent.hasExtra("formId") ? intent.getStringExtra("formId") : null;
        String responseState  = intent.hasExtra("state") ? intent.getStringExtra("state"): null;
        String query          = intent.hasExtra("query") ? intent.getStringExtra("query") : null;
        // A missing limit and an explicit 0 both reach dumpResponses as 0, because of the hasExtra
        // guard plus the default.
        int dumpLimit        = intent.hasExtra(DUMP_LIMIT) ? intent.getIntExtra(DUMP_LIMIT, 0) : 0;

        String data;
        if(DUMP_FORMS.equals(action)){
            // Form dumps use only formId; the state, query and limit extras are ignored for this
            // action.
            data = ProbeUtils.dumpForms(intent.getStringExtra("formId"), formDataOperation);
        }else if (DUMP_RESPONSES.equals(action)){
            data = ProbeUtils.dumpResponses(responseState, dumpLimit, formId, responseDataOperation, answerDataOperation, ruleDataOperation);

        }else{
            // An unknown or null action falls through to this text, so the send and stop below
            // still run for every non-null intent.
            data = "Error: invalid action";
        }

        // query is passed along unchanged, possibly null, next to the dump text.
        ProbeDump probeDump = ProbeUtils.createProbeDump(query, data, this);

        // Both callbacks end in stop, so the Realm opened above is closed after the send finishes
        // either way.
        downloadAndUploadDevice.sendProbeDump(probeDump).subscribe((success) -> {
            LogUtils.d(TAG, "*** FunctionName: onHandleIntent: success " + success);
            stop();
        }, (failed) -> {
            LogUtils.e(TAG, "*** FunctionName: onHandleIntent: fail", failed);
            stop();
        });
    }

    /**
     * Closes the Realm held in the field, so it relies on onHandleIntent having opened it first.
     */
    private void stop(){
        realm.close();
        stopSelf();
    }
}
