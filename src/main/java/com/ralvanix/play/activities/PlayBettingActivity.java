/*
 * Lets the user place one bet in one of seven game types, picked by the "game_type" intent extra
 * ("1" to "7"). onCreate binds the views and sends the wallet request. It then reads the extras,
 * shows the matching layout and requests that game's options and the bet limits. Finally it
 * enables or disables the Open session buttons by comparing the clock with the start time. A tap
 * on the submit view reaches submitBet, which checks the active game's fields in a fixed order and
 * stops with a toast at the first failure. When every check passes, submitBet builds a JSON bet
 * and sends it, unless the points exceed the stored balance. The option lists, the limit strings
 * and the input views are plain public fields, reached both directly and through alias fields set
 * in onCreate.
 */
package com.ralvanix.play.activities;

import validation.InputValidator;

import util.DateFormats;

import requests.BetRequestListener;

import android.app.ProgressDialog;
import android.icu.text.SimpleDateFormat;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MultiAutoCompleteTextView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.ralvanix.play.RequestSender;

import base.BaseActivity;

import app.callbacks.BettingToggleListener;
import app.callbacks.BettingResponseHandler;
import app.callbacks.BettingClickListener;

import session.SessionStore;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

/**
 * Acts as its own click listener, so taps on the submit view land in onClick. The back button and
 * the toolbar's navigation icon get separate BettingClickListener objects instead.
 */
public class PlayBettingActivity extends BaseActivity implements View.OnClickListener {
    public ImageView backButton;

    /**
     * Both are overwritten in onCreate from the "contest_id" and "game_type" intent extras.
     * gameType then chooses the visible layout, the options request, the validation branch and the
     * payload fields.
     */
    public String contestId = "";
    public String gameType = "";
    public int count;
    public TextView iv_menu, chimtv;
    public TextView submitView;
    public SessionStore session;
    public EditText pointEdt;
    /**
     * Each layout holds the inputs of one game type. fetchGameOptions sets the one matching
     * gameType to VISIBLE and leaves the others as they are.
     */
    public LinearLayout single_digit, jodi_digit, full_sangam, singlepanna, doublepanna, triplepanna, half_sangam;

    /**
     * Open and Close session choices for the five games that have a session.
     * setupSessionRadioAvailability disables the Open ones once the start time has passed.
     * submitBet sends "open" or "close" depending on which one is checked.
     */
    public RadioButton singleDotOpenRadioButton, singleDotCloseRadioButton,
            singlePannaOpenRadioButton, singlePannaCloseRadioButton,
            doublePannaOpenRadioButton, doublePannaCloseRadioButton,
            TriplePannaOpenRadioButton, TriplePannaCloseRadioButton,
            halfSangamOpenRadioButton, halfSangamCloseRadioButton;

    /**
     * Each game pairs one or two digit or panna fields with a points field. The digit text must
     * equal an entry of that game's option list, and the points are checked against minBetValue
     * and maxBetValue.
     */
    public MultiAutoCompleteTextView digitEdt;
    public MultiAutoCompleteTextView jodiDigitEdit;
    public EditText jodiPointEdit;
    public MultiAutoCompleteTextView singlePannaEdit;
    public EditText singlePannaPointEdit;
    public MultiAutoCompleteTextView doublePannaEdit;
    public EditText doublePannaPointEdit;
    public MultiAutoCompleteTextView triplePannaEdit;
    public EditText triplePannaPointEdit;
    public MultiAutoCompleteTextView halfSangamDigitEdit;
    public MultiAutoCompleteTextView halfSangamPannaEdit;
    public EditText halfSangamPointEdit;
    public MultiAutoCompleteTextView fullSangamOpenEdit;
    public MultiAutoCompleteTextView fullSangamCloseEdit;
    public EditText fullSangamPointEdit;

    public Toolbar toolbar;

    public ProgressDialog progressDialog;
    public static final int REQUEST_OK_CODE = 0;
    /**
     * Times of day from the "str_time" and "end_time" extras. Each is appended after a space to
     * today's date string and parsed with the time format, so its text must fit that pattern or
     * parsing throws.
     */
    public String startTime;
    public String endTime;

    public TextView wallet_ammount;

    public TextView minTV, maxTV;

    /**
     * Option lists, used in this class only through contains on the typed text. contains compares
     * by equals, so a typed value matches only an entry that is an equal String.
     */
    public final ArrayList digitList = new ArrayList();

    public final ArrayList jodiList = new ArrayList();

    public final ArrayList singlePannaList = new ArrayList();

    public final ArrayList doublePannaList = new ArrayList();

    public final ArrayList triplePannaList = new ArrayList();

    /**
     * One list serves both the open and the close panna of full sangam; half sangam keeps separate
     * digit and panna lists.
     */
    public final ArrayList fullSangamPannaList = new ArrayList();
    public final ArrayList halfSangamDigitList = new ArrayList();
    public final ArrayList halfSangamPannaList = new ArrayList();
    /**
     * Hints for the two half sangam fields, applied at the end of onCreate. They name the Open
     * arrangement: a digit first, then a panna.
     */
    public final String openHintText = "Enter Open Digit";
    public final String closeHintText = "Enter Close Panna";
    public ArrayAdapter digitAdapter;
    public ArrayAdapter pannaAdapter;
    /**
     * Limits are kept as text and parsed with Integer.parseInt at every range check in submitBet.
     * For example, "10" gives a minimum of 10. The half sangam toasts also print them as they are.
     */
    public String minBetValue = "";
    public String maxBetValue = "";

    // The reply handler's and the Open/Close toggle's names for the fields above.
    public SessionStore userSession;
    public ProgressDialog loadingDialog;
    public TextView walletLabel, balanceLabel;
    public MultiAutoCompleteTextView singleDigitEdit, openPannaEdit, fullSangamDigitEdit, openDigitEdit,
            closePannaEdit, halfSangamOpenEdit, halfSangamCloseEdit;
    /**
     * Field initializers run in declaration order, so each alias holds the very same list object
     * as the field it copies. An entry added under either name is visible under both.
     */
    public final ArrayList singleDigitOptions = digitList, jodiOptions = jodiList,
            singlePannaOptions = singlePannaList, doublePannaOptions = doublePannaList,
            triplePannaOptions = triplePannaList, sangamOptions = fullSangamPannaList,
            closeDigits = halfSangamDigitList, closePannas = halfSangamPannaList;
    /**
     * Same string objects as openHintText and closeHintText, under the second set of names.
     */
    public final String openDigitHint = openHintText, closePannaHint = closeHintText;

    /**
     * Each listener is built with this activity and a different integer: 0 for the back button and
     * 1 for the toolbar's navigation icon.
     */
    private void setupButtonListeners() {

        backButton.setOnClickListener(new BettingClickListener(this, 0));

        toolbar.setNavigationOnClickListener(new BettingClickListener(this, 1));
    }

    /**
     * Sends the session user's id to the wallet endpoint; the reply goes to a
     * BettingResponseHandler built with 0. Any exception while building or sending is only
     * printed, and the balance shown stays the one onCreate read from the session.
     */
    public final void loadWalletBalance() {
        try {
            JSONObject walletRequest = new JSONObject();
            walletRequest.accumulate("user_id", session.getUser().userId);
            RequestSender.send(new BettingResponseHandler(this, 0), this, "https://backend.example/getWalletPlayer", walletRequest, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For each handled gameType, shows that game's layout, sets the toolbar title and shows the
     * progress dialog. It then posts an empty JSON body to that game's options endpoint, with a
     * handler built from its own integer. Any other value, the empty string included, falls to
     * default and changes nothing.
     */
    private void fetchGameOptions() {
        switch (gameType) {
            case "1": {
                single_digit.setVisibility(View.VISIBLE);
                toolbar.setTitle("Single Digit");
                try {
                    // The dialog is shown before the request is sent, and this method never
                    // dismisses it, not even in the catch.
                    progressDialog.show();
                    JSONObject singleDigitRequest = new JSONObject();
                    RequestSender.send(new BettingResponseHandler(this, 8), this, "https://backend.example/singleDigit", singleDigitRequest, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case "2": {
                jodi_digit.setVisibility(View.VISIBLE);
                toolbar.setTitle("Jodi Digit");
                try {
                    progressDialog.show();
                    JSONObject jodiDigitRequest = new JSONObject();
                    RequestSender.send(new BettingResponseHandler(this, 7), this, "https://backend.example/jodiDigit", jodiDigitRequest, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case "3": {
                singlepanna.setVisibility(View.VISIBLE);
                toolbar.setTitle("Single Panna");
                try {
                    progressDialog.show();
                    JSONObject singlePannaRequest = new JSONObject();
                    RequestSender.send(new BettingResponseHandler(this, 6), this, "https://backend.example/singlePanna", singlePannaRequest, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case "4": {
                doublepanna.setVisibility(View.VISIBLE);
                toolbar.setTitle("Double Panna");
                try {
                    progressDialog.show();
                    JSONObject doublePannaRequest = new JSONObject();
                    RequestSender.send(new BettingResponseHandler(this, 4), this, "https://backend.example/doublePanna", doublePannaRequest, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case "5": {
                triplepanna.setVisibility(View.VISIBLE);
                toolbar.setTitle("Triple Panna");
                try {
                    progressDialog.show();
                    JSONObject triplePannaRequest = new JSONObject();
                    RequestSender.send(new BettingResponseHandler(this, 5), this, "https://backend.example/triplePanna", triplePannaRequest, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case "6": {
                half_sangam.setVisibility(View.VISIBLE);
                toolbar.setTitle("Half Sangam");
                try {
                    progressDialog.show();
                    JSONObject halfSangamRequest = new JSONObject();
                    RequestSender.send(new BettingResponseHandler(this, 2), this, "https://backend.example/halfSangam", halfSangamRequest, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case "7": {
                full_sangam.setVisibility(View.VISIBLE);
                toolbar.setTitle("Full Sangam");
                try {
                    progressDialog.show();
                    JSONObject fullSangamRequest = new JSONObject();
                    RequestSender.send(new BettingResponseHandler(this, 3), this, "https://backend.example/fullSangam", fullSangamRequest, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            default:
        }
    }

    private void setupSubmitButton() {
        // submitView is the only view whose clicks onClick acts on.
        submitView.setOnClickListener(this);
    }

    /**
     * Requests the bet limits with an empty body, and the handler is built with 1. Until its reply
     * fills minBetValue and maxBetValue, every range check in submitBet throws.
     */
    private void fetchMinMaxValues() {
        try {
            JSONObject minMaxRequest = new JSONObject();
            RequestSender.send(new BettingResponseHandler(this, 1), this, "https://backend.example/minMaxVal", minMaxRequest, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupHalfSangamRadioListeners() {
        halfSangamOpenRadioButton.setOnCheckedChangeListener(new BettingToggleListener(this, 5));
        halfSangamCloseRadioButton.setOnCheckedChangeListener(new BettingToggleListener(this, 6));
    }

    /**
     * Disables each game's Open button when the current time of day is after the start time, and
     * enables each Close button. For example, with a start of 10:00 and a clock at 10:05, after()
     * is true and Open becomes unclickable. At 09:55 it is false, and the Open buttons keep
     * whatever state the layout gave them.
     */
    private void setupSessionRadioAvailability() {
        try {
            Calendar currentCalendar = Calendar.getInstance();
            // DateFormats.init runs before each getter here. submitBet later calls the same
            // getters without calling init.
            DateFormats.init();
            SimpleDateFormat timeFormat = DateFormats.getTimeFormat();
            DateFormats.init();
            String today = DateFormats.getDateFormat().format(new Date());
            // The current time is formatted and parsed back so that both sides of the comparison
            // pass through the same pattern.
            String now = timeFormat.format(currentCalendar.getTime());
            // A start time that can't be parsed throws here and skips every enable and disable
            // below, so all the buttons keep their layout state.
            Date startTimeParsed = timeFormat.parse(today + " " + startTime);
            // an unparsable close time skips the changes below
            timeFormat.parse(today + " " + endTime);
            Date currentTime = timeFormat.parse(now);
            // Computed once and reused for every game's Open button.
            boolean openTimeOver = currentTime.after(startTimeParsed);
            if (openTimeOver) {
                singleDotOpenRadioButton.setEnabled(false);
            }
            // Close buttons are enabled whether or not the open time is over. Nothing here ever
            // re-enables an Open button.
            singleDotCloseRadioButton.setEnabled(true);
            if (openTimeOver) {
                singlePannaOpenRadioButton.setEnabled(false);
            }
            singlePannaCloseRadioButton.setEnabled(true);
            if (openTimeOver) {
                doublePannaOpenRadioButton.setEnabled(false);
            }
            doublePannaCloseRadioButton.setEnabled(true);
            if (openTimeOver) {
                TriplePannaOpenRadioButton.setEnabled(false);
            }
            TriplePannaCloseRadioButton.setEnabled(true);
            if (openTimeOver) {
                doublePannaOpenRadioButton.setEnabled(false);
            }
            doublePannaCloseRadioButton.setEnabled(true);
            if (openTimeOver) {
                halfSangamOpenRadioButton.setEnabled(false);
            }
            halfSangamCloseRadioButton.setEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupHalfSangamSessionListeners() {
        halfSangamOpenRadioButton.setOnCheckedChangeListener(new BettingToggleListener(this, 7));
        halfSangamCloseRadioButton.setOnCheckedChangeListener(new BettingToggleListener(this, 8));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131492897);
        session = new SessionStore(
                getApplication().getSharedPreferences("DrMatkaPrefs", 0));
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Loading.....");
        // These copy the references only after both objects exist, so the alias names point at the
        // same session and dialog.
        userSession = session;
        loadingDialog = progressDialog;
        toolbar = (Toolbar) findViewById(2131296508);
        chimtv = (TextView) findViewById(2131296753);
        iv_menu = (TextView) findViewById(2131296752);
        backButton = (ImageView) findViewById(2131296358);
        wallet_ammount = (TextView) findViewById(2131296357);
        // Shows the balance stored in the session. The wallet request is sent just after.
        wallet_ammount.setText("" + session.getUser().balance);
        minTV = (TextView) findViewById(2131296836);
        maxTV = (TextView) findViewById(2131296832);
        setupButtonListeners();
        loadWalletBalance();
        // getStringExtra returns null for any extra the caller did not put in the intent.
        contestId = getIntent().getStringExtra("contest_id");
        gameType = getIntent().getStringExtra("game_type");
        startTime = getIntent().getStringExtra("str_time");
        endTime = getIntent().getStringExtra("end_time");
        single_digit = (LinearLayout) findViewById(2131297044);
        jodi_digit = (LinearLayout) findViewById(2131296786);
        singlepanna = (LinearLayout) findViewById(2131297052);
        doublepanna = (LinearLayout) findViewById(2131296618);
        triplepanna = (LinearLayout) findViewById(2131297179);
        half_sangam = (LinearLayout) findViewById(2131296745);
        full_sangam = (LinearLayout) findViewById(2131296675);
        RadioGroup digitSessionRadioGroup = (RadioGroup) findViewById(2131297047);
        RadioGroup pannaSessionRadioGroup = (RadioGroup) findViewById(2131297055);
        RadioGroup doublepannaSessionRadioGroup = (RadioGroup) findViewById(2131296621);
        RadioGroup TriplepannaSessionRadioGroup = (RadioGroup) findViewById(2131297182);
        RadioGroup halfSangamSessionRadioGroup = (RadioGroup) findViewById(2131296749);
        singleDotOpenRadioButton = (RadioButton) findViewById(2131297045);
        singleDotCloseRadioButton = (RadioButton) findViewById(2131297042);
        singlePannaOpenRadioButton = (RadioButton) findViewById(2131297053);
        singlePannaCloseRadioButton = (RadioButton) findViewById(2131297050);
        doublePannaOpenRadioButton = (RadioButton) findViewById(2131296619);
        doublePannaCloseRadioButton = (RadioButton) findViewById(2131296616);
        TriplePannaOpenRadioButton = (RadioButton) findViewById(2131297180);
        TriplePannaCloseRadioButton = (RadioButton) findViewById(2131297177);
        halfSangamOpenRadioButton = (RadioButton) findViewById(2131296746);
        halfSangamCloseRadioButton = (RadioButton) findViewById(2131296743);
        digitEdt = (MultiAutoCompleteTextView) findViewById(2131297043);
        pointEdt = (EditText) findViewById(2131297046);
        jodiDigitEdit = (MultiAutoCompleteTextView) findViewById(2131296785);
        jodiPointEdit = (EditText) findViewById(2131296787);
        singlePannaEdit = (MultiAutoCompleteTextView) findViewById(2131297051);
        singlePannaPointEdit = (EditText) findViewById(2131297054);
        doublePannaEdit = (MultiAutoCompleteTextView) findViewById(2131296617);
        doublePannaPointEdit = (EditText) findViewById(2131296620);
        triplePannaEdit = (MultiAutoCompleteTextView) findViewById(2131297178);
        triplePannaPointEdit = (EditText) findViewById(2131297181);
        halfSangamDigitEdit = (MultiAutoCompleteTextView) findViewById(2131296744);
        halfSangamPannaEdit = (MultiAutoCompleteTextView) findViewById(2131296747);
        halfSangamPointEdit = (EditText) findViewById(2131296748);
        fullSangamOpenEdit = (MultiAutoCompleteTextView) findViewById(2131296676);
        fullSangamCloseEdit = (MultiAutoCompleteTextView) findViewById(2131296674);
        fullSangamPointEdit = (EditText) findViewById(2131296677);
        // Each alias copies the reference that is current at this point, so these assignments must
        // stay after the findViewById calls above; moved earlier, they would hold null. Going by
        // the code: openPannaEdit is the single panna field, fullSangamDigitEdit is the double
        // panna field, and halfSangamOpenEdit and halfSangamCloseEdit are the full sangam fields.
        walletLabel = iv_menu;
        balanceLabel = chimtv;
        singleDigitEdit = digitEdt;
        openPannaEdit = singlePannaEdit;
        fullSangamDigitEdit = doublePannaEdit;
        openDigitEdit = halfSangamDigitEdit;
        closePannaEdit = halfSangamPannaEdit;
        halfSangamOpenEdit = fullSangamOpenEdit;
        halfSangamCloseEdit = fullSangamCloseEdit;
        InputValidator.keepPickAlone(digitEdt, jodiDigitEdit, singlePannaEdit, doublePannaEdit, triplePannaEdit,
                halfSangamDigitEdit, halfSangamPannaEdit, fullSangamOpenEdit, fullSangamCloseEdit);
        // Looked up just before setupSubmitButton attaches the listener to it.
        submitView = (TextView) findViewById(2131296507);
        fetchGameOptions();
        setupSubmitButton();
        // submitBet runs minBetValue and maxBetValue through Integer.parseInt. They start as "",
        // and an empty string makes parseInt throw NumberFormatException, which onClick answers
        // with the minimum-points toast.
        fetchMinMaxValues();
        setupHalfSangamRadioListeners();
        // Needs startTime and endTime from the extras and the radio buttons found above, so it
        // must stay after both.
        setupSessionRadioAvailability();
        setupHalfSangamSessionListeners();
        // Applied after the toggle listeners are attached, so these are the hints shown until a
        // toggle fires.
        halfSangamDigitEdit.setHint(openHintText);
        halfSangamPannaEdit.setHint(closeHintText);
        // Each session button gets a BettingToggleListener holding this activity and its own
        // integer.
        singleDotOpenRadioButton.setOnCheckedChangeListener(new BettingToggleListener(this, 9));
        singleDotCloseRadioButton.setOnCheckedChangeListener(new BettingToggleListener(this, 10));
        doublePannaOpenRadioButton.setOnCheckedChangeListener(new BettingToggleListener(this, 11));
        doublePannaCloseRadioButton.setOnCheckedChangeListener(new BettingToggleListener(this, 0));
        TriplePannaCloseRadioButton.setOnCheckedChangeListener(new BettingToggleListener(this, 1));
        TriplePannaOpenRadioButton.setOnCheckedChangeListener(new BettingToggleListener(this, 2));
        singlePannaOpenRadioButton.setOnCheckedChangeListener(new BettingToggleListener(this, 3));
        singlePannaCloseRadioButton.setOnCheckedChangeListener(new BettingToggleListener(this, 4));
    }

    @Override
    public void onClick(View view) {
        if (view == submitView) {
            try {
                // Only the parseInt calls in the validation stage can throw NumberFormatException
                // out of submitBet, because the sending stage catches its own exceptions.
                submitBet();
            } catch (ParseException parseException) {
                parseException.printStackTrace();
            } catch (NumberFormatException limitsNotLoaded) {
                // The limits have not arrived yet: no bet can be above the minimum.
                InputValidator.showToast(this, "Minimum deposit amount ", 1);
            }
        }
    }

    /**
     * Works in two stages. In the first switch, the case for gameType shows a toast and returns at
     * the first failed check, and leaves by break only when every check passes. The second switch
     * gathers the checked fields into the bet payload. The checks run in a different order for
     * each game, so when two things are wrong, the toast names whichever comes first in that
     * game's order.
     */
    public final void submitBet() throws ParseException {
        Calendar currentCalendar = Calendar.getInstance();
        SimpleDateFormat timeFormat = DateFormats.getTimeFormat();
        String today = DateFormats.getDateFormat().format(new Date());
        String now = timeFormat.format(currentCalendar.getTime());
        // The same time comparison as in setupSessionRadioAvailability, but here it only drives
        // the "Open bet time is over" checks. The end time is parsed only so that an unparsable
        // value throws.
        Date startTimeParsed = timeFormat.parse(today + " " + startTime);
        timeFormat.parse(today + " " + endTime);
        Date currentTime = timeFormat.parse(now);

        String sessionType;
        String betDigit;
        String secondaryDigit;
        String betPoints;

        // lowMsg and highMsg are used only by half sangam, followed by the limit itself. The other
        // games show fixed texts without the value.
        final String lowMsg = "Minimum deposit amount =";
        final String highMsg = "Maximum deposit amount= ";
        final String msgFillTwoDigits = "Please fill Two digit fields";
        final String msgFillThreeDigits = "Please fill  three digit fields";
        final String msgFillAll = "Please fill  point fields";
        final String msgFillSession = "Please fill session fields";

        switch (gameType) {
            // Checks in this order: a session is chosen, the digit is in digitList, the points are
            // within the limits, neither field is empty, and the open time has not passed. For
            // example, with minBetValue "10" and 5 points, the minimum toast appears before the
            // emptiness checks are reached.
            case "1": {
                if (!singleDotOpenRadioButton.isChecked() && !singleDotCloseRadioButton.isChecked()) {
                    InputValidator.showToast(this, msgFillSession, 1);
                } else if (!digitList.contains(digitEdt.getText().toString())) {
                    InputValidator.showToast(this, "Please select from dropdown", 1);
                } else if (InputValidator.toInt(pointEdt) < Integer.parseInt(minBetValue)) {
                    InputValidator.showToast(this, "Minimum deposit amount ", 1);
                } else if (InputValidator.toInt(pointEdt) > Integer.parseInt(maxBetValue)) {
                    InputValidator.showToast(this, "Maximum deposit amount ", 1);
                } else if (InputValidator.isEmpty(digitEdt)) {
                    InputValidator.showToast(this, "Please fill digit fields", 1);
                } else if (InputValidator.isEmpty(pointEdt)) {
                    InputValidator.showToast(this, "Please fill point fields", 1);
                } else if (singleDotOpenRadioButton.isChecked() && currentTime.after(startTimeParsed)) {
                    InputValidator.showToast(this, "Open bet time is over", 1);
                } else {
                    break;
                }
                // Reached after any toast above. Only the final else leaves the switch and goes on
                // to sending.
                return;
            }
            case "2": {
                // Jodi has no session. The digit text must be exactly two characters long and in
                // jodiList, so "7" fails the length and "07" passes it.
                if (InputValidator.isEmpty(jodiDigitEdit) || InputValidator.isEmpty(jodiDigitEdit) || jodiDigitEdit.getText().toString().length() != 2) {
                    System.out.println("DEV DEBUG =====> jodiDigitEdtTxt " + jodiDigitEdit.getText().toString().isEmpty());
                    System.out.println("DEV DEBUG =====> jodiDigitPointEdtTxt " + jodiPointEdit.getText().toString().isEmpty());
                    Toast.makeText(getApplicationContext(), msgFillTwoDigits, Toast.LENGTH_LONG).show();
                } else if (!jodiList.contains(jodiDigitEdit.getText().toString())) {
                    InputValidator.showToast(this, "Please select from dropdown", 1);
                } else if (InputValidator.toInt(jodiPointEdit) < Integer.parseInt(minBetValue)) {
                    InputValidator.showToast(this, "Minimum deposit amount ", 1);
                } else if (InputValidator.toInt(jodiPointEdit) > Integer.parseInt(maxBetValue)) {
                    InputValidator.showToast(this, "Maximum deposit amount ", 1);
                } else if (InputValidator.isEmpty(jodiPointEdit)) {
                    InputValidator.showToast(this, "Please fill point  fields", 1);
                } else {
                    break;
                }
                return;
            }
            case "3": {
                // Single panna checks the limits before the list match and the three-character
                // length. A point value out of range is therefore reported even when the panna is
                // also wrong.
                if (!singlePannaOpenRadioButton.isChecked() && !singlePannaCloseRadioButton.isChecked()) {
                    InputValidator.showToast(this, msgFillSession, 1);
                } else if (InputValidator.toInt(singlePannaPointEdit) < Integer.parseInt(minBetValue)) {
                    InputValidator.showToast(this, "Minimum deposit amount ", 1);
                } else if (InputValidator.toInt(singlePannaPointEdit) > Integer.parseInt(maxBetValue)) {
                    InputValidator.showToast(this, "Maximum deposit amount ", 1);
                } else if (!singlePannaList.contains(singlePannaEdit.getText().toString())) {
                    InputValidator.showToast(this, "Please select from dropdown", 1);
                } else if (InputValidator.isEmpty(singlePannaEdit) || singlePannaEdit.getText().toString().length() != 3) {
                    InputValidator.showToast(this, msgFillThreeDigits, 1);
                } else if (InputValidator.isEmpty(singlePannaPointEdit)) {
                    InputValidator.showToast(this, msgFillAll, 1);
                } else if (singlePannaOpenRadioButton.isChecked() && currentTime.after(startTimeParsed)) {
                    InputValidator.showToast(this, "Open bet time is over", 1);
                } else {
                    break;
                }
                return;
            }
            case "4": {
                // Double panna checks the length and the empty points field before the list and
                // the limits. An empty points field therefore gets msgFillAll before any point
                // value is parsed.
                if (!doublePannaOpenRadioButton.isChecked() && !doublePannaCloseRadioButton.isChecked()) {
                    InputValidator.showToast(this, msgFillSession, 1);
                } else if (InputValidator.isEmpty(doublePannaEdit) || doublePannaEdit.getText().toString().length() != 3) {
                    InputValidator.showToast(this, msgFillThreeDigits, 1);
                } else if (InputValidator.isEmpty(doublePannaPointEdit)) {
                    InputValidator.showToast(this, msgFillAll, 1);
                } else if (!doublePannaList.contains(doublePannaEdit.getText().toString())) {
                    InputValidator.showToast(this, "Please select from dropdown", 1);
                } else if (InputValidator.toInt(doublePannaPointEdit) < Integer.parseInt(minBetValue)) {
                    InputValidator.showToast(this, "Minimum deposit amount ", 1);
                } else if (InputValidator.toInt(doublePannaPointEdit) > Integer.parseInt(maxBetValue)) {
                    InputValidator.showToast(this, "Maximum deposit amount ", 1);
                } else if (doublePannaOpenRadioButton.isChecked() && currentTime.after(startTimeParsed)) {
                    InputValidator.showToast(this, "Open bet time is over", 1);
                } else {
                    break;
                }
                return;
            }
            case "5": {
                if (!TriplePannaOpenRadioButton.isChecked() && !TriplePannaCloseRadioButton.isChecked()) {
                    InputValidator.showToast(this, msgFillSession, 1);
                } else if (InputValidator.isEmpty(triplePannaEdit) || triplePannaEdit.getText().toString().length() != 3) {
                    InputValidator.showToast(this, msgFillThreeDigits, 1);
                } else {
                    // a triple panna must repeat one digit
                    String triplePannaStr = triplePannaEdit.getText().toString();
                    // The length is already 3 here, so i takes the values 1 and 2. "555" passes,
                    // while "556" stops at i = 2 with a toast and return.
                    int loopLimit = triplePannaStr.length();
                    for (int i = 1; i < loopLimit; i++) {
                        if (triplePannaStr.charAt(i) != triplePannaStr.charAt(0)) {
                            InputValidator.showToast(this, "Please fill  same digit fields", 1);
                            return;
                        }
                    }
                    // These checks run only once the three characters all match. An empty points
                    // field is caught before the limits are parsed.
                    if (InputValidator.isEmpty(triplePannaPointEdit)) {
                        InputValidator.showToast(this, msgFillAll, 1);
                    } else if (!triplePannaList.contains(triplePannaEdit.getText().toString())) {
                        InputValidator.showToast(this, "Please select from dropdown", 1);
                    } else if (InputValidator.toInt(triplePannaPointEdit) < Integer.parseInt(minBetValue)) {
                        InputValidator.showToast(this, "Minimum deposit amount ", 1);
                    } else if (InputValidator.toInt(triplePannaPointEdit) > Integer.parseInt(maxBetValue)) {
                        InputValidator.showToast(this, "Maximum deposit amount ", 1);
                    } else if (TriplePannaOpenRadioButton.isChecked() && currentTime.after(startTimeParsed)) {
                        InputValidator.showToast(this, "Open bet time is over", 1);
                    } else {
                        break;
                    }
                }
                return;
            }
            case "6": {
                // Half sangam checks the session and that points were entered before it parses the
                // limits. The limit toasts include the value, so minBetValue "10" with 5 points
                // gives "Minimum deposit amount =10".
                if (!halfSangamOpenRadioButton.isChecked() && !halfSangamCloseRadioButton.isChecked()) {
                    InputValidator.showToast(this, msgFillSession, 1);
                } else if (InputValidator.isEmpty(halfSangamPointEdit)) {
                    InputValidator.showToast(this, "Please enter point", 1);
                } else if (InputValidator.toInt(halfSangamPointEdit) < Integer.parseInt(minBetValue)) {
                    Toast.makeText(getApplicationContext(), lowMsg + minBetValue, Toast.LENGTH_LONG).show();
                } else if (InputValidator.toInt(halfSangamPointEdit) > Integer.parseInt(maxBetValue)) {
                    Toast.makeText(getApplicationContext(), highMsg + maxBetValue, Toast.LENGTH_LONG).show();
                } else if (halfSangamOpenRadioButton.isChecked()) {
                    // For Open: no field may be empty, the digit must be one character and the
                    // panna three. For example, digit "4" with panna "130" passes the lengths.
                    // After the start time, the open-time toast then wins over the list check.
                    if (halfSangamOpenRadioButton.isChecked() && !InputValidator.isEmpty(halfSangamDigitEdit) && !InputValidator.isEmpty(halfSangamPannaEdit) && !InputValidator.isEmpty(halfSangamPointEdit) && halfSangamDigitEdit.getText().toString().length() == 1 && halfSangamOpenRadioButton.isChecked() && !InputValidator.isEmpty(halfSangamDigitEdit) && !InputValidator.isEmpty(halfSangamPannaEdit) && !InputValidator.isEmpty(halfSangamPointEdit) && halfSangamPannaEdit.getText().toString().length() == 3) {
                        if (currentTime.after(startTimeParsed)) {
                            InputValidator.showToast(this, "Open bet time is over", 1);
                        } else if (halfSangamDigitList.contains(halfSangamDigitEdit.getText().toString()) && halfSangamPannaList.contains(halfSangamPannaEdit.getText().toString())) {
                            break;
                        } else {
                            InputValidator.showToast(this, "Please select from dropdown", 1);
                        }
                    } else {
                        InputValidator.showToast(this, "Please fill single digit and panna in close ", 1);
                    }
                } else if (halfSangamOpenRadioButton.isChecked()) {
                    boolean validOpen = halfSangamDigitList.contains(halfSangamDigitEdit.getText().toString()) && halfSangamPannaList.contains(halfSangamPannaEdit.getText().toString());
                    if (validOpen) {
                        break;
                    }
                    InputValidator.showToast(this, "Please select from dropdown", 1);
                } else if (!halfSangamCloseRadioButton.isChecked()) {
                    if (halfSangamCloseRadioButton.isChecked() && (!halfSangamCloseRadioButton.isChecked() || InputValidator.isEmpty(halfSangamDigitEdit) || InputValidator.isEmpty(halfSangamPannaEdit) || InputValidator.isEmpty(halfSangamPointEdit) || halfSangamDigitEdit.getText().toString().length() != 3 || !halfSangamCloseRadioButton.isChecked() || InputValidator.isEmpty(halfSangamDigitEdit) || InputValidator.isEmpty(halfSangamPannaEdit) || InputValidator.isEmpty(halfSangamPointEdit) || halfSangamPannaEdit.getText().toString().length() != 1)) {
                        InputValidator.showToast(this, "Please fill panna and single digit in close", 1);
                    } else {
                        break;
                    }
                } else if (halfSangamPannaList.contains(halfSangamDigitEdit.getText().toString()) && halfSangamDigitList.contains(halfSangamPannaEdit.getText().toString())) {
                    break;
                } else {
                    InputValidator.showToast(this, "Please select from dropdown", 1);
                }
                return;
            }
            case "7": {
                // Full sangam has no session. It needs a three-character open panna, both pannas
                // in fullSangamPannaList, points within the limits and a three-character close
                // panna, in that order.
                if (InputValidator.isEmpty(fullSangamOpenEdit) || InputValidator.isEmpty(fullSangamOpenEdit) || fullSangamOpenEdit.getText().toString().length() != 3) {
                    InputValidator.showToast(this, "Please fill open panna fields", 1);
                } else if (!fullSangamPannaList.contains(fullSangamOpenEdit.getText().toString()) || !fullSangamPannaList.contains(fullSangamCloseEdit.getText().toString())) {
                    InputValidator.showToast(this, "Please select from dropdown", 1);
                } else if (InputValidator.toInt(fullSangamPointEdit) < Integer.parseInt(minBetValue)) {
                    InputValidator.showToast(this, "Minimum deposit amount ", 1);
                } else if (InputValidator.toInt(fullSangamPointEdit) > Integer.parseInt(maxBetValue)) {
                    InputValidator.showToast(this, "Maximum deposit amount ", 1);
                } else if (InputValidator.isEmpty(fullSangamCloseEdit) || InputValidator.isEmpty(fullSangamCloseEdit) || fullSangamCloseEdit.getText().toString().length() != 3) {
                    InputValidator.showToast(this, "Please fill close panna fields", 1);
                } else {
                    break;
                }
                return;
            }
            // An unhandled gameType returns here, so nothing is sent.
            default:
                return;
        }

        // Reached only after a case above ended in break, so the fields read below have passed
        // their game's checks.
        try {
            switch (gameType) {
                case "1":
                    // Open is tested first, so a checked Open gives "open" even if Close is also
                    // checked. Jodi and full sangam send an empty bet_type.
                    sessionType = singleDotOpenRadioButton.isChecked() ? "open" : (singleDotCloseRadioButton.isChecked() ? "close" : "");
                    betDigit = digitEdt.getText().toString();
                    secondaryDigit = "";
                    betPoints = pointEdt.getText().toString();
                    break;
                case "2":
                    sessionType = "";
                    betDigit = jodiDigitEdit.getText().toString();
                    secondaryDigit = "";
                    betPoints = jodiPointEdit.getText().toString();
                    break;
                case "3":
                    sessionType = singlePannaOpenRadioButton.isChecked() ? "open" : (singlePannaCloseRadioButton.isChecked() ? "close" : "");
                    betDigit = singlePannaEdit.getText().toString();
                    secondaryDigit = "";
                    betPoints = singlePannaPointEdit.getText().toString();
                    break;
                case "4":
                    sessionType = doublePannaOpenRadioButton.isChecked() ? "open" : (doublePannaCloseRadioButton.isChecked() ? "close" : "");
                    betDigit = doublePannaEdit.getText().toString();
                    secondaryDigit = "";
                    betPoints = doublePannaPointEdit.getText().toString();
                    break;
                case "5":
                    sessionType = TriplePannaOpenRadioButton.isChecked() ? "open" : (TriplePannaCloseRadioButton.isChecked() ? "close" : "");
                    betDigit = triplePannaEdit.getText().toString();
                    secondaryDigit = "";
                    betPoints = triplePannaPointEdit.getText().toString();
                    break;
                case "6":
                    sessionType = halfSangamOpenRadioButton.isChecked() ? "open" : (halfSangamCloseRadioButton.isChecked() ? "close" : "");
                    betDigit = halfSangamDigitEdit.getText().toString();
                    // Only half sangam and full sangam fill sec_digit; every other game sends it
                    // empty.
                    secondaryDigit = halfSangamPannaEdit.getText().toString();
                    betPoints = halfSangamPointEdit.getText().toString();
                    break;
                case "7":
                    sessionType = "";
                    betDigit = fullSangamOpenEdit.getText().toString();
                    secondaryDigit = fullSangamCloseEdit.getText().toString();
                    betPoints = fullSangamPointEdit.getText().toString();
                    break;
                default:
                    // Never reached, because the first switch returns on default. It still gives
                    // every local a value, as Java's definite-assignment rule requires.
                    sessionType = "";
                    betDigit = "";
                    secondaryDigit = "";
                    betPoints = "";
                    break;
            }

            JSONObject submitPayload = new JSONObject();
            // On a fresh JSONObject, accumulate stores each key once, the same as put.
            submitPayload.accumulate("user_id", session.getUser().userId);
            submitPayload.accumulate("contest_id", contestId);
            submitPayload.accumulate("bet_type", sessionType);
            submitPayload.accumulate("game_type", gameType);
            submitPayload.accumulate("digit", betDigit);
            submitPayload.accumulate("sec_digit", secondaryDigit);
            submitPayload.accumulate("points", betPoints);
            System.out.println("rgbfgbfhn " + submitPayload);

            // Compares against the balance stored in the session. For example, points "50" with a
            // balance of 40 shows the insufficient-balance toast, while "40" is sent. Non-numeric
            // points throw here and end in the catch below without any toast.
            if (Integer.parseInt(betPoints) > session.getUser().balance) {
                Toast.makeText(getApplicationContext(), "Insufficiant wallet balance", Toast.LENGTH_LONG).show();
            } else {
                // The listener is given the points text along with this activity.
                RequestSender.send(new BetRequestListener(1, this, betPoints), this, "https://backend.example/playBet", submitPayload, 1);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Android creates activities through a no-argument constructor; all the setup is in onCreate.
     */
    public PlayBettingActivity() {
    }

}
