package com.velnenix.glim;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.audio.SoundPoolWrapper;
import anywheresoftware.b4a.http.HttpClientWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.samples.httputils2.httpjob;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import com.rootsoft.bitmaplibrary.BitmapLibrary;

import flm.b4a.accelerview.AcceleratedCanvas;
import flm.b4a.accelerview.AcceleratedSurface;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The activity that hosts the game; it implements B4AActivity so the BA runtime can add menu items
 * and reach this instance.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * The instance that is currently resumed; static game methods read every widget through it,
	 * and it is null between onPause and the next onResume or onCreate.
	 */
	public static main mostCurrent;
	/**
	 * Set once WaitForLayout has seen a non-zero width, so polls that are still queued return
	 * without running afterFirstLayout again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of this process has been raised; it decides whether
	 * onCreate builds processBA and what activity_create receives as its first-time flag.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so the process-level globals of this activity and of the
     * HTTP service are created once per process.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA that owns event dispatch; it survives activity recreation, unlike
	 * activityBA, which is rebuilt for each instance.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that paused without finishing, so a later onCreate can finish it
     * and avoid two live copies.
     */
    public static WeakReference<Activity> previousOne;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Only the first creation in a process builds processBA, loads the event subs and records
        // the display density used for layout scaling.
        if (isFirst) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.velnenix.glim", "com.velnenix.glim.main");
            processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
		// Window features must be requested before setContentView further down, which is why these
		// calls come first.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        mostCurrent = this;
        // The old activity BA link is dropped so nothing dispatches to a previous instance before
        // afterFirstLayout installs the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// The layout size is unknown until the view is measured, so a runnable polls every 5 ms
		// instead of running setup now.
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	private static class WaitForLayout implements Runnable {
		public void run() {
			// Several polls may be queued; only the first one that sees a laid-out view does the
			// work.
			if (afterFirstLayout)
				return;
            // If the activity paused before layout finished, there is nothing to set up.
            if (mostCurrent == null)
                return;
			// A width of 0 means the layout pass has not happened yet, so the check is posted
			// again 5 ms later.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// The layout params are pinned to the measured size so later child placement works
			// with fixed pixel values.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A stale instance that was replaced while it waited for layout must not build state.
        if (this != mostCurrent)
			return;
        activityBA = new BA(this, layout, processBA, "com.velnenix.glim", "com.velnenix.glim.main");
        // processBA reaches this activity's BA only through a weak reference, so a finished
        // activity can still be collected.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the runtime is told about the creation first, and the activity wrapper is
        // rebuilt for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.velnenix.glim.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // The order matters: process globals run once, then _globals resets every static and
        // creates the widget wrappers, and only after that does activity_create load the layout
        // into them.
        initializeProcessGlobals();		
        initializeGlobals();
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may finish or replace the activity, and in that case the resume event
		// must not be raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Menu items are usually added during activity_create, so on API 11 and later the options
        // menu is rebuilt by reflection to show them.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// Items are collected lazily and only turned into real menu entries in
		// onCreateOptionsMenu.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        // Returning false when no items were added keeps the menu from being shown.
        if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    // Items flagged for the bar are shown as actions when there is room; the call
                    // is made by reflection so the class still loads on older APIs.
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // Event names are lowercased with the BA locale so they match how handler names are
            // looked up.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}   
@Override
 public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when a handler exists, which avoids a failed lookup on every
       // focus change.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			// The click raises "<eventname>_click" with the item title as sender and always
			// reports the click as handled.
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return main.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The handler lookup is done once and then cached in onKeySubExist.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
	        // On API 18 and later the back key is handled by a posted runnable, so the event runs
	        // after onKeyDown has returned; the key is reported as consumed at once.
	        if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
	            HandleKeyDelayed hk = new HandleKeyDelayed();
	            hk.keyCode = keyCode;
	            BA.handler.post(hk);
	            return true;
	        }
	        HandleKeyDelayed hk = new HandleKeyDelayed();
	        // Other keys raise the event synchronously and fall through to the default handling
	        // only when runDirectly returns false.
	        if (hk.runDirectly(keyCode))
	            return true;
		}
		return super.onKeyDown(keyCode, event);
	}
    
    private class HandleKeyDelayed implements Runnable {
        int keyCode;
        public void run() {
            runDirectly(keyCode);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A null or true result consumes the key; false on back finishes the activity, and
            // false on any other key lets the system handle it.
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
                }
            return false;
    	}
    }
	
 @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// As in onKeyDown, the lookup is cached; _activity_keyup returns true for every back
		// press, so back key-ups are consumed here.
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
	        Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
	        if (res == null || res == true)
	            return true;
		}
		return super.onKeyUp(keyCode, event);
	}
    @Override
    public void onNewIntent(Intent intent) {
		// Keeps getIntent current for code that reads it after the activity is brought back.
		this.setIntent(intent);
    }
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is still null if the pause comes before the first layout, and then no pause
        // event is raised.
        if (_activity == null)
            return;
		// Open message boxes are dismissed before the pause event so they do not outlive the
		// activity.
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent marks the activity as not visible; static code that touches widgets
        // must wait until resume sets it again.
        mostCurrent = null;
        // Only an instance paused without finishing is remembered, so onCreate can finish it
        // later.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
	}
	@Override 
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance no longer needs to be finished by a new one.
		previousOne = null;
	}
	@Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // activityBA is still null for a new instance, whose resume event comes from
        // afterFirstLayout; an instance returning from pause gets its resume through a posted
        // ResumeMessage.
        if (activityBA != null) {
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            // The posted resume is dropped if a pause or another instance replaced this one before
            // it ran.
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results from started activities go to processBA, which routes them to whoever started
		// the request.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
    private static void initializeGlobals() {
        // Raises the "globals" sub, _globals, which resets all statics and allocates the widget
        // wrappers.
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }

/**
 * The game has one activity, so visibility comes down to whether mostCurrent is set.
 */
public static boolean isAnyActivityVisible() {
        boolean vis = false;
vis = vis | (main.mostCurrent != null);
        return vis;}

public static void initializeProcessGlobals() {
             try {
        // The flag is set before the calls, so a failure inside them does not lead to a second
        // run.
        if (processGlobalsRun == false) {
	        processGlobalsRun = true;
		httputils2service._process_globals();
		main._process_globals();
        }
    }catch (Exception e) {
		// Checked exceptions from the globals subs are wrapped so callers need no throws clause.
		throw new RuntimeException(e);
	}
}
/**
 * Cached result of the activity_keypress handler lookup; null means it has not been checked yet.
 */
private Boolean onKeySubExist = null;
private Boolean onKeyUpSubExist = null;
public Common __c = null;
public CanvasWrapper.BitmapWrapper _bannerbitmap = null;
public CanvasWrapper.BitmapWrapper _fieldbox = null;
public CanvasWrapper.BitmapWrapper _backcube = null;
public CanvasWrapper.BitmapWrapper _bcg = null;
public CanvasWrapper.BitmapWrapper _rst = null;
public CanvasWrapper.BitmapWrapper _pst = null;
/**
 * Cell indices queued by _refblock for deletion; _delblocks scores each entry and then clears the
 * list.
 */
public List _dels = null;
/**
 * Block images indexed by cell value: slot 0 is a 1x1 bitmap for empty cells, and slots 1 to 11
 * are loaded in _loadres.
 */
public CanvasWrapper.BitmapWrapper[] _picsbox = null;
/**
 * _acsf draws the field inside the paint panel, while _acsfback fills the whole activity behind
 * everything else.
 */
public AcceleratedSurface _acsf = null;
public AcceleratedSurface _acsfback = null;
public PanelWrapper _ingame = null;
public PanelWrapper _paint = null;
/**
 * Effect frames: each array holds one frame position and is indexed by effect sheet number 1 to 6,
 * as filled in _fxinit.
 */
public CanvasWrapper.BitmapWrapper[] _fx1 = null;
public CanvasWrapper.BitmapWrapper[] _fx2 = null;
public CanvasWrapper.BitmapWrapper[] _fx3 = null;
public CanvasWrapper.BitmapWrapper[] _fx4 = null;
public CanvasWrapper.BitmapWrapper[] _fx5 = null;
public CanvasWrapper.BitmapWrapper[] _fx6 = null;
public PanelWrapper _panelinfo = null;
public LabelWrapper _labelscore = null;
public PanelWrapper _menupanel = null;
public PanelWrapper _mainmenu = null;
public ImageViewWrapper _imageview1 = null;
public LabelWrapper _rndgame_label = null;
public LabelWrapper _cstgame_label = null;
public LabelWrapper _about_label = null;
public LabelWrapper _exit_label = null;
public LabelWrapper _settings_label = null;
public PanelWrapper _panelper = null;
public HttpClientWrapper.HttpUriRequestWrapper _uplrequest = null;
public HttpClientWrapper _uplclient = null;
public HttpClientWrapper.HttpResponeWrapper _uplresponse = null;

/**
 * Graphics filter flag passed to both surfaces when they are initialized, so a change only shows
 * after a restart.
 */
public static boolean _filter = false;
/**
 * Activity size in pixels, read in _createinterface and used for every layout and background
 * computation.
 */
public static int _gamew = 0;
public static int _gameh = 0;
/**
 * Area available to the field: the full width, and the height minus one info bar.
 */
public static int _gmw = 0;
public static int _gmh = 0;
/**
 * Side of one cell in pixels, chosen in _createfield so the whole grid fits.
 */
public static double _fieldsize = 0;
/**
 * Grid columns and rows; cell index k maps to column k mod _fieldx and row k / _fieldx.
 */
public static int _fieldx = 0;
public static int _fieldy = 0;
/**
 * "game" while a round runs and "mainmenu" otherwise; drawing and most of the tick logic check it.
 */
public static String _screen = "";
/**
 * Vertical position, height and speed of the moving strip drawn on the background.
 */
public static int _psty = 0;
public static int _psth = 0;
public static double _psts = 0;
public static int _delcount = 0;
/**
 * Per background cube: position, speed, size and direction, indexed from 0 to _maxback.
 */
public static double[] _bcx = null;
public static double[] _bcy = null;
public static double[] _bcs = null;
public static double[] _bcr = null;
public static String[] _bcn = null;
/**
 * The four direction words that _createback and _createoneback choose from.
 */
public static String[] _naprs = null;
/**
 * Cell values in row-major order; 0 is empty and any other value selects a block image. It has 500
 * entries, more than the 315 cells of the largest 15x21 field.
 */
public static int[] _boxes = null;
/**
 * "RANDOM", "CUSTOM" or "MICRO"; it picks the timer rules in _gp_tick and turns on the second
 * score count in _addscore.
 */
public static String _gamemode = "";
/**
 * Tick counter for the eraser or micro countdown; it is reset to 0 whenever _scanbox finds a run.
 */
public static int _timeprst = 0;
/**
 * Turns on the countdown that erases random cells in modes other than micro.
 */
public static boolean _g_rnd = false;
public static int _g_rnd_int = 0;
/**
 * Indices of the first and second selected cells, or -1 when nothing is selected.
 */
public static int _acbox = 0;
public static int _acbox2 = 0;
/**
 * Taps on the field are handled only while this is true; it is false during the fill, swaps and
 * deletions.
 */
public static boolean _touchenabled = false;
public static double _ch = 0;
/**
 * Ticks left in a swap check; _move sets it to 50 and _gp_tick counts it down.
 */
public static int _moved = 0;
/**
 * Ticks left in the deletion sequence; _gp_tick acts when it is at 50, 30, 20 and 10.
 */
public static int _deltimer = 0;
/**
 * Target background colour; _abgr, _abgg and _abgb hold the colour currently shown.
 */
public static int _bgr = 0;
public static int _bgg = 0;
public static int _bgb = 0;
public static int _abgr = 0;
public static int _abgg = 0;
public static int _abgb = 0;
/**
 * Tick counter of the main loop; negative values count down the initial fill.
 */
public static int _gametime = 0;
/**
 * Score shown on the label; _strscore keeps a second copy as text in micro mode.
 */
public static int _score = 0;
public static String _strscore = "";
/**
 * Multiplier in tenths: 10 is x1.0 and 15 is x1.5.
 */
public static int _multiplier = 0;
/**
 * Decay windows left before the multiplier starts to drop.
 */
public static int _mptime = 0;
/**
 * Block values are drawn from _minblocks to _maxboxcount inclusive, and _maxboxcount equals
 * _minblocks plus _cbl, so _cbl + 1 kinds appear.
 */
public static int _maxboxcount = 0;
public static int _cbl = 0;
public static int _minblocks = 0;
/**
 * Number of deletion passes in the current cascade; it chooses the combo sound and raises the
 * multiplier.
 */
public static int _chain = 0;
/**
 * Number of eraser ticks in each countdown, one seventh of the cell count.
 */
public static int _erasecount = 0;
public static int _tpstemp = 0;
/**
 * Highest background cube index; the loops run from 0 to _maxback inclusive, so the default 30
 * gives 31 cubes.
 */
public static int _maxback = 0;
public static int _backblocksspeed = 0;
public static boolean _backgroundenabled = false;
/**
 * True draws the plain bcg overlay; false draws rst together with the moving strip.
 */
public static boolean _bcgv = false;
/**
 * Highest block value that may be generated; with the default 11 it matches the last loaded block
 * image slot.
 */
public static int _maxboxres = 0;
/**
 * Current custom game choices, cycled by _listcustom_itemclick.
 */
public static String _cg_fieldsize = "";
public static String _cg_vob = "";
public static String _cg_eraser = "";
public static String _cg_score = "";
/**
 * Per cell, the effect countdown from 6 to 0 and the effect sheet used; see _addfx and _acsf_draw.
 */
public static int[] _fx = null;
public static int[] _fxi = null;
/**
 * "@" followed by the final score, appended to the nickname when a score is sent.
 */
public static String _scoresuffix = "";
public static String _nickname = "";
public SoundPoolWrapper _sp = null;
public static boolean _sound = false;
public static int _s_error = 0;
public static int _s_st1 = 0;
public static int _s_st2 = 0;
public static int _s_st3 = 0;
public static int _s_st4 = 0;
public static int _s_st5 = 0;
public static int _s_st1s = 0;
public static int _s_clickg1 = 0;
public static int _s_clickup = 0;
public static int _s_clickdown = 0;
public static int _s_clickstart = 0;
public static int _s_timer = 0;
public static int _s_timeout = 0;
public static boolean _enablemusic = false;
/**
 * Music file names; only the first _maxtracks entries are used.
 */
public static String[] _tracks = null;
public static int _maxtracks = 0;
public MediaPlayerWrapper _mp = null;
public LabelWrapper _mplabel = null;
public ImageViewWrapper _imagelogo = null;
public PanelWrapper _panellogo = null;
public LabelWrapper _labeltimer = null;
public ListViewWrapper _setlist = null;
public PanelWrapper _pausepanel = null;
public LabelWrapper _label_resume = null;
public LabelWrapper _label_return = null;
public ListViewWrapper _listcustom = null;
public LabelWrapper _microgame_label = null;
public PanelWrapper _panellose = null;
public LabelWrapper _labelys = null;
public ListViewWrapper _listrecords = null;
public LabelWrapper _labelupl = null;
public LabelWrapper _labelok = null;
public PanelWrapper _panelnewrec = null;
public EditTextWrapper _nicknameedit = null;
public LabelWrapper _labeluplok = null;
public LabelWrapper _labeluplback = null;
public PanelWrapper _panelabout = null;
public LabelWrapper _label2 = null;
public LabelWrapper _label1 = null;
public LabelWrapper _label3 = null;
public PanelWrapper _panelbanner = null;
public ImageViewWrapper _bannerimg = null;
public LabelWrapper _label5 = null;
public LabelWrapper _label4 = null;
public Phone.PhoneIntents _phn = null;
public Phone.PhoneWakeState _pwl = null;
public httputils2service _httputils2service = null;
/**
 * Process-wide timer whose ticks raise _gp_tick.
 */
public static Timer _gp = null;
/**
 * Characters allowed in nicknames, filled in by _globals.
 */
public static String _nickchars = "";
public static String _about_label_click() throws Exception{
// Each click handler plays its sound only when sounds are on; here the about panel then replaces
// the menu.
if (_sound==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._sp.Play(_s_clickup,0.4f,0.4f,(int) (1),(int) (0),(float) (1));};
mostCurrent._menupanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelabout.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
// Draws the blocks, the field grid and the cell effects of the running game.
public static String  _acsf_draw(AcceleratedCanvas _ac) throws Exception{
double _px = 0;
double _py = 0;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r1 = null;
int _k = 0;
// Nothing is drawn outside a round, so the surface stays cleared.
if ((_screen).equals("game")) { 
_r1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
{
final int step14 = (int) (1);
final int limit14 = (int) (_fieldx*_fieldy-1);
// These loops run k from 0 to the inclusive limit, one pass per cell; on an empty field the limit
// is -1 and the body does not run.
for (_k = (int) (0); (step14 > 0 && _k <= limit14) || (step14 < 0 && _k >= limit14); _k = ((int)(0 + _k + step14))) {
// Row and column come from the row-major index and are then scaled to pixels; for example fieldx
// 6, k 13 and a cell size of 60 give row 2, column 1 and a top-left corner at (60, 120).
_py = anywheresoftware.b4a.keywords.Common.Floor(_k/(double)_fieldx);
_px = _k-_fieldx*_py;
_px = _px*_fieldsize;_py = _py*_fieldsize;
// Empty cells draw nothing; a block is inset by a sixth of the cell on every side, so a 60 px cell
// shows a 40 px block.
if (_boxes[_k]!=0) { 
_r1.Initialize((int) (_px+_fieldsize/6),(int) (_py+_fieldsize/6),(int) (_px+_fieldsize-_fieldsize/6),(int) (_py+_fieldsize-_fieldsize/6));
_ac.DrawBitmap(mostCurrent._picsbox[_boxes[_k]],(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_r1.getObject()));
 };
 }
};
{
final int step24 = (int) (1);
final int limit24 = (int) (_fieldx*_fieldy-1);
for (_k = (int) (0); (step24 > 0 && _k <= limit24) || (step24 < 0 && _k >= limit24); _k = ((int)(0 + _k + step24))) {
_py = anywheresoftware.b4a.keywords.Common.Floor(_k/(double)_fieldx);
_px = _k-_fieldx*_py;
_px = _px*_fieldsize;_py = _py*_fieldsize;
_r1.Initialize((int) (_px),(int) (_py),(int) (_px+_fieldsize),(int) (_py+_fieldsize));
_ac.DrawBitmap(mostCurrent._fieldbox,(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_r1.getObject()));
// An active effect is drawn a ninth of a cell larger on each side, so it spills into the
// neighbouring cells.
if (_fx[_k]>0) { 
_r1.Initialize((int) (_px-_fieldsize/9),(int) (_py-_fieldsize/9),(int) (_px+_fieldsize+_fieldsize/9),(int) (_py+_fieldsize+_fieldsize/9));};
 // The countdown value picks the frame, with 6 showing fx1 and 1 showing fx6, while _fxi chooses
 // which sheet the frame comes from.
 if (_fx[_k]==6) { 
_ac.DrawBitmap(mostCurrent._fx1[_fxi[_k]],(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_r1.getObject()));};
 if (_fx[_k]==5) { 
_ac.DrawBitmap(mostCurrent._fx2[_fxi[_k]],(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_r1.getObject()));};
 if (_fx[_k]==4) { 
_ac.DrawBitmap(mostCurrent._fx3[_fxi[_k]],(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_r1.getObject()));};
 if (_fx[_k]==3) { 
_ac.DrawBitmap(mostCurrent._fx4[_fxi[_k]],(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_r1.getObject()));};
 if (_fx[_k]==2) { 
_ac.DrawBitmap(mostCurrent._fx5[_fxi[_k]],(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_r1.getObject()));};
 if (_fx[_k]==1) { 
_ac.DrawBitmap(mostCurrent._fx6[_fxi[_k]],(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_r1.getObject()));};
 };
 };
 };
return "";
}
public static String  _acsfback_draw(AcceleratedCanvas _ac) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r = null;
int _n = 0;
_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
// Cubes are drawn first so the strip and the full-screen overlay land on top of them.
if (_backgroundenabled==anywheresoftware.b4a.keywords.Common.True) { 
{
final int step3 = 1;
final int limit3 = _maxback;
for (_n = (int) (0); (step3 > 0 && _n <= limit3) || (step3 < 0 && _n >= limit3); _n = ((int)(0 + _n + step3))) {
_r.Initialize((int) (_bcx[_n]),(int) (_bcy[_n]),(int) (_bcx[_n]+_bcr[_n]),(int) (_bcy[_n]+_bcr[_n]));
_ac.DrawBitmap(mostCurrent._backcube,(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_r.getObject()));
 }
};
 };
// The strip is drawn only when cubes are on and the simple background is off.
if (_bcgv==anywheresoftware.b4a.keywords.Common.False && _backgroundenabled==anywheresoftware.b4a.keywords.Common.True) { 
_r.Initialize((int) (0),_psty,_gamew,_psty+_psth);
_ac.DrawBitmap(mostCurrent._pst,(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_r.getObject()));
 };
// The overlay covers the whole screen and is drawn last: bcg when the simple background is on, rst
// otherwise.
_r.Initialize((int) (0),(int) (0),_gamew,_gameh);
if (_bcgv==anywheresoftware.b4a.keywords.Common.True) { 
_ac.DrawBitmap(mostCurrent._bcg,(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_r.getObject()));
 }else {
_ac.DrawBitmap(mostCurrent._rst,(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_r.getObject()));
 };
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// The widgets must be loaded from the layout before any of the calls below touch them.
mostCurrent._activity.LoadLayout("Main",mostCurrent.activityBA);
// The order matters: settings decide sound, music and filter before audio and surfaces are
// created, and _createinterface sets _gamew and _gameh, which _initengine and _createback read.
_loadsettings();
_loadres();
_loadaudio();
_fxinit();
_createinterface();
_initengine();
// The timer starts before the logo animation, whose sleeps let ticks run.
_startengine();
_screen = "mainmenu";
_showlogo();
_settingsinit();
_getbanner();
return "";
}
/**
 * Back pauses a running round or resumes a paused one, and any other back press still returns
 * true; other keys return false and fall through to the default handling.
 */
public static boolean  _activity_keyup(int _keycode) throws Exception{
boolean _result = false;
_result = anywheresoftware.b4a.keywords.Common.False;
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
// Pausing needs taps to be enabled, so back during a swap or a deletion only gets swallowed.
if ((_screen).equals("game") && mostCurrent._paint.getVisible()==anywheresoftware.b4a.keywords.Common.True && _touchenabled==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._paint.setVisible(anywheresoftware.b4a.keywords.Common.False);
_touchenabled = anywheresoftware.b4a.keywords.Common.False;
if (_sound==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._sp.Play(_s_clickdown,0.4f,0.4f,(int) (1),(int) (0),(float) (1));};
mostCurrent._pausepanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
_result = anywheresoftware.b4a.keywords.Common.True;
 }else if((_screen).equals("game") && mostCurrent._paint.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._paint.setVisible(anywheresoftware.b4a.keywords.Common.True);
_touchenabled = anywheresoftware.b4a.keywords.Common.True;
if (_sound==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._sp.Play(_s_clickup,0.4f,0.4f,(int) (1),(int) (0),(float) (1));};
mostCurrent._pausepanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
_result = anywheresoftware.b4a.keywords.Common.True;
 }else {
_result = anywheresoftware.b4a.keywords.Common.True;
 };
 };
if (true) return _result;
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Releases the wake lock and pauses the music; _activity_resume takes both back.
mostCurrent._pwl.ReleaseKeepAlive();
if (_enablemusic==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._mp.Pause();};
return "";
}
public static String  _activity_resume() throws Exception{
// Keeps the screen on while the activity is visible, without asking for full brightness.
mostCurrent._pwl.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.False);
// Music restarts only when it is on and not already playing.
if (_enablemusic==anywheresoftware.b4a.keywords.Common.True && mostCurrent._mp.IsPlaying()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._mp.Play();};
return "";
}
/**
 * Any effect restarts at 6, so a newer effect on a cell replaces the old one; _gp_tick lowers it
 * every second tick, so an effect lasts 12 ticks.
 */
public static String  _addfx(int _k,int _m) throws Exception{
_fx[_k] = (int) (6);
_fxi[_k] = _m;
return "";
}
public static String  _addscore(int _m) throws Exception{
double _p = 0;
// Micro mode keeps a second running total as text, which _microtimeout compares with _score.
if ((_gamemode).equals("MICRO")) { 
_p = (double)(Double.parseDouble(_strscore)+_m);
_strscore = BA.NumberToString(_p);
 };
_score = (int) (_score+_m);
return "";
}
/**
 * Moves each cube one step along its direction and respawns it once it has fully left the screen;
 * _gp_tick calls it every tick while cubes are on.
 */
public static String  _animback() throws Exception{
int _n = 0;
{
final int step2 = 1;
final int limit2 = _maxback;
for (_n = (int) (0); (step2 > 0 && _n <= limit2) || (step2 < 0 && _n >= limit2); _n = ((int)(0 + _n + step2))) {
if ((_bcn[_n]).equals("up")) { 
_bcy[_n] = _bcy[_n]-_bcs[_n];
if (_bcy[_n]+_bcr[_n]<0) { 
_createoneback(_n);};
 };
if ((_bcn[_n]).equals("down")) { 
_bcy[_n] = _bcy[_n]+_bcs[_n];
if (_bcy[_n]>_gameh) { 
_createoneback(_n);};
 };
if ((_bcn[_n]).equals("right")) { 
_bcx[_n] = _bcx[_n]+_bcs[_n];
if (_bcx[_n]>_gamew) { 
_createoneback(_n);};
 };
if ((_bcn[_n]).equals("left")) { 
_bcx[_n] = _bcx[_n]-_bcs[_n];
if (_bcx[_n]+_bcr[_n]<0) { 
_createoneback(_n);};
 };
 }
};
// The strip moves down, and the int cast drops the fraction, so with psts 5.12 it moves 5 px per
// tick; past the bottom it reappears just above the top.
_psty = (int) (_psty+_psts);
if (_psty>_gameh) { 
_psty = -_psth;};
return "";
}
// Moves the background colour one step toward the target; true once it is reached.
public static boolean  _backcolorchange() throws Exception{
boolean _k = false;
_k = anywheresoftware.b4a.keywords.Common.False;
// Each channel moves by 1 per call toward its target; for example a current colour of (100, 50,
// 80) and a target of (103, 50, 78) need 3 calls, and the 4th returns true. _gp_tick calls it
// every 30 ticks.
if (_abgr==_bgr && _abgg==_bgg && _abgb==_bgb) { 
_k = anywheresoftware.b4a.keywords.Common.True;
 }else {
if (_abgr>_bgr) { 
_abgr = (int) (_abgr-1);};
if (_abgr<_bgr) { 
_abgr = (int) (_abgr+1);};
if (_abgg>_bgg) { 
_abgg = (int) (_abgg-1);};
if (_abgg<_bgg) { 
_abgg = (int) (_abgg+1);};
if (_abgb>_bgb) { 
_abgb = (int) (_abgb-1);};
if (_abgb<_bgb) { 
_abgb = (int) (_abgb+1);};
// The colour is only pushed to the surface when it has changed.
mostCurrent._acsfback.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(_abgr,_abgg,_abgb));
 };
if (true) return _k;
return false;
}
public static String  _closegame() throws Exception{
int _k = 0;
{
final int step2 = 1;
// All 500 cells are cleared, not only those of the current field, so a smaller next field starts
// empty.
final int limit2 = (int) (499);
for (_k = (int) (0); (step2 > 0 && _k <= limit2) || (step2 < 0 && _k >= limit2); _k = ((int)(0 + _k + step2))) {
_boxes[_k] = (int) (0);
 }
};
_acbox = (int) (-1);
_acbox2 = (int) (-1);
_touchenabled = anywheresoftware.b4a.keywords.Common.False;
_moved = (int) (0);
_deltimer = (int) (0);
_score = (int) (0);
// A multiplier of 10 is x1.0.
_multiplier = (int) (10);
mostCurrent._labelscore.setText((Object)("0"));
// -3000 restarts the fill phase in _gp_tick.
_gametime = (int) (-3000);
_timeprst = (int) (0);
return "";
}
public static String  _createback() throws Exception{
int _n = 0;
// Directions are indexed 0 to 3; Rnd returns a value from its lower bound up to, but excluding,
// its upper bound.
_naprs[(int) (0)] = "up";
_naprs[(int) (1)] = "down";
_naprs[(int) (2)] = "right";
_naprs[(int) (3)] = "left";
{
final int step2 = 1;
final int limit2 = _maxback;
for (_n = (int) (0); (step2 > 0 && _n <= limit2) || (step2 < 0 && _n >= limit2); _n = ((int)(0 + _n + step2))) {
_bcn[_n] = _naprs[anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (4))];
// Size is 1 to 4 hundredths of the width; with a width of 720 that is 7.2 to 28.8 px.
_bcr[_n] = _gamew/(double)100*anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (5));
_bcx[_n] = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),_gamew);
_bcy[_n] = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),_gameh);
// Speed is 1 to _backblocksspeed-1 steps of width/250; with a width of 720 and a speed setting of
// 5 that is 2.88 to 11.52 px per tick.
_bcs[_n] = _gamew/(double)250*anywheresoftware.b4a.keywords.Common.Rnd((int) (1),_backblocksspeed);
 }
};
// The strip crosses the height in about 250 ticks, is a twelfth of the width tall and starts just
// above the top.
_psts = _gameh/(double)250;
_psth = (int) (_gamew/(double)12);
_psty = -_psth;
return "";
}
// True if the character is allowed in a nickname.
public static boolean  _isnickchar(String _v) throws Exception{
boolean _k = false;
int _n = 0;
_k = anywheresoftware.b4a.keywords.Common.False;
{
final int step2 = 1;
// Each allowed character is compared as a one-character string, and the whole set is scanned even
// after a hit.
final int limit2 = (int) (_nickchars.length()-1);
for (_n = (int) (0); (step2 > 0 && _n <= limit2) || (step2 < 0 && _n >= limit2); _n = ((int)(0 + _n + step2))) {
if ((_nickchars.substring(_n,(int) (_n+1))).equals(_v)) { 
_k = anywheresoftware.b4a.keywords.Common.True;};
 }
};
if (true) return _k;
return false;
}
public static String  _createfield(int _lx,int _ly) throws Exception{
int _h = 0;
// Height left for the field after reserving two info bars, used to limit a grid that would be too
// tall.
_h = (int) (mostCurrent._ingame.getHeight()-mostCurrent._panelinfo.getHeight()*2);
_fieldx = _lx;
_fieldy = _ly;
// The eraser length is cells/7 truncated; a 7x9 field gives 9.
_erasecount = (int) ((_fieldx*_fieldy/(double)7));
// The grid is first fitted to 95% of the width; for example a width of 720 and 6 columns give 114
// px cells.
_fieldsize = (_gmw-_gmw/(double)20)/(double)_lx;
mostCurrent._paint.setWidth((int) (_fieldsize*_lx));
mostCurrent._paint.setHeight((int) (_fieldsize*_ly));
mostCurrent._paint.setTop((int) (_gameh/(double)2-mostCurrent._paint.getHeight()/(double)2));
mostCurrent._paint.setLeft((int) (_gamew/(double)2-mostCurrent._paint.getWidth()/(double)2));
// If that grid is taller than the room left, the cell size is recomputed from the height and the
// panel is centred again.
if (mostCurrent._paint.getHeight()>_h) { 
_fieldsize = (_h-_h/(double)20)/(double)_ly;
mostCurrent._paint.setWidth((int) (_fieldsize*_lx));
mostCurrent._paint.setHeight((int) (_fieldsize*_ly));
mostCurrent._paint.setTop((int) (_gameh/(double)2-mostCurrent._paint.getHeight()/(double)2));
mostCurrent._paint.setLeft((int) (_gamew/(double)2-mostCurrent._paint.getWidth()/(double)2));
 };
// The field surface is resized to match the panel, so touch coordinates and drawing share one
// origin.
mostCurrent._acsf.setTop((int) (0));
mostCurrent._acsf.setLeft((int) (0));
mostCurrent._acsf.setWidth(mostCurrent._paint.getWidth());
mostCurrent._acsf.setHeight(mostCurrent._paint.getHeight());
_ch = _fieldsize/(double)50;
return "";
}
public static String  _creategamebox() throws Exception{
int _n = 0;
{
final int step2 = 1;
final int limit2 = (int) (_fieldx*_fieldy-1);
for (_n = (int) (0); (step2 > 0 && _n <= limit2) || (step2 < 0 && _n >= limit2); _n = ((int)(0 + _n + step2))) {
 }
};
return "";
}
public static String  _createinterface() throws Exception{
anywheresoftware.b4a.keywords.constants.TypefaceWrapper _tfo = null;
// One typeface loaded from the asset font is applied to every text widget.
_tfo = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_tfo.setObject(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets("font.ttf"));
mostCurrent._labelscore.setTypeface((android.graphics.Typeface)(_tfo.getObject()));
mostCurrent._mplabel.setTypeface((android.graphics.Typeface)(_tfo.getObject()));
mostCurrent._labeltimer.setTypeface((android.graphics.Typeface)(_tfo.getObject()));
mostCurrent._rndgame_label.setTypeface((android.graphics.Typeface)(_tfo.getObject()));
mostCurrent._cstgame_label.setTypeface((android.graphics.Typeface)(_tfo.getObject()));
mostCurrent._microgame_label.setTypeface((android.graphics.Typeface)(_tfo.getObject()));
mostCurrent._settings_label.setTypeface((android.graphics.Typeface)(_tfo.getObject()));
mostCurrent._about_label.setTypeface((android.graphics.Typeface)(_tfo.getObject()));
mostCurrent._exit_label.setTypeface((android.graphics.Typeface)(_tfo.getObject()));
mostCurrent._label_return.setTypeface((android.graphics.Typeface)(_tfo.getObject()));
mostCurrent._label_resume.setTypeface((android.graphics.Typeface)(_tfo.getObject()));
mostCurrent._labelys.setTypeface((android.graphics.Typeface)(_tfo.getObject()));
mostCurrent._labelupl.setTypeface((android.graphics.Typeface)(_tfo.getObject()));
mostCurrent._labelok.setTypeface((android.graphics.Typeface)(_tfo.getObject()));
mostCurrent._labeluplok.setTypeface((android.graphics.Typeface)(_tfo.getObject()));
mostCurrent._labeluplback.setTypeface((android.graphics.Typeface)(_tfo.getObject()));
mostCurrent._nicknameedit.setTypeface((android.graphics.Typeface)(_tfo.getObject()));
mostCurrent._label1.setTypeface((android.graphics.Typeface)(_tfo.getObject()));
mostCurrent._label2.setTypeface((android.graphics.Typeface)(_tfo.getObject()));
mostCurrent._label3.setTypeface((android.graphics.Typeface)(_tfo.getObject()));
mostCurrent._label4.setTypeface((android.graphics.Typeface)(_tfo.getObject()));
mostCurrent._label5.setTypeface((android.graphics.Typeface)(_tfo.getObject()));
// The screen size is read from the activity once, and every size below is a fraction of it.
_gamew = mostCurrent._activity.getWidth();
_gameh = mostCurrent._activity.getHeight();
mostCurrent._panellogo.setTop((int) (0));
mostCurrent._panellogo.setLeft((int) (0));
mostCurrent._panellogo.setWidth(mostCurrent._activity.getWidth());
mostCurrent._panellogo.setHeight(mostCurrent._activity.getHeight());
mostCurrent._imagelogo.setWidth(mostCurrent._activity.getWidth());
// The logo keeps a 2:1 aspect ratio and is centred vertically.
mostCurrent._imagelogo.setHeight((int) (mostCurrent._activity.getWidth()/(double)2));
mostCurrent._imagelogo.setLeft((int) (0));
mostCurrent._imagelogo.setTop((int) (mostCurrent._activity.getHeight()/(double)2-mostCurrent._imagelogo.getHeight()/(double)2));
mostCurrent._panelper.setTop((int) (0));
mostCurrent._panelper.setLeft((int) (0));
mostCurrent._panelper.setWidth(mostCurrent._activity.getWidth());
mostCurrent._panelper.setHeight(mostCurrent._activity.getHeight());
// The fade panel starts hidden; the window change methods show and recolour it.
mostCurrent._panelper.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._menupanel.setTop((int) (0));
mostCurrent._menupanel.setLeft((int) (0));
mostCurrent._menupanel.setWidth(_gamew);
mostCurrent._menupanel.setHeight(_gameh);
mostCurrent._mainmenu.setTop((int) (0));
mostCurrent._mainmenu.setLeft((int) (0));
mostCurrent._mainmenu.setWidth(_gamew);
mostCurrent._mainmenu.setHeight(_gameh);
mostCurrent._imageview1.setTop((int) (0));
mostCurrent._imageview1.setLeft((int) (0));
mostCurrent._imageview1.setWidth(_gamew);
// The title image is half as tall as it is wide, and the menu entries fill the space below it.
mostCurrent._imageview1.setHeight((int) (mostCurrent._imageview1.getWidth()/(double)2));
mostCurrent._rndgame_label.setLeft((int) (0));
mostCurrent._rndgame_label.setWidth(_gamew);
mostCurrent._rndgame_label.setHeight((int) (_gameh/(double)10));
// Entries are spaced in eighths of the space under the title; at 720x1280 the title is 360 tall,
// each step is 115, and the six labels sit at 475, 590, 705, 820, 935 and 1050.
mostCurrent._rndgame_label.setTop((int) ((_gameh-mostCurrent._imageview1.getHeight())/(double)8*1+mostCurrent._imageview1.getHeight()));
mostCurrent._cstgame_label.setLeft((int) (0));
mostCurrent._cstgame_label.setWidth(_gamew);
mostCurrent._cstgame_label.setHeight((int) (_gameh/(double)10));
mostCurrent._cstgame_label.setTop((int) ((_gameh-mostCurrent._imageview1.getHeight())/(double)8*2+mostCurrent._imageview1.getHeight()));
mostCurrent._microgame_label.setLeft((int) (0));
mostCurrent._microgame_label.setWidth(_gamew);
mostCurrent._microgame_label.setHeight((int) (_gameh/(double)10));
mostCurrent._microgame_label.setTop((int) ((_gameh-mostCurrent._imageview1.getHeight())/(double)8*3+mostCurrent._imageview1.getHeight()));
mostCurrent._settings_label.setLeft((int) (0));
mostCurrent._settings_label.setWidth(_gamew);
mostCurrent._settings_label.setHeight((int) (_gameh/(double)10));
mostCurrent._settings_label.setTop((int) ((_gameh-mostCurrent._imageview1.getHeight())/(double)8*4+mostCurrent._imageview1.getHeight()));
mostCurrent._about_label.setLeft((int) (0));
mostCurrent._about_label.setWidth(_gamew);
mostCurrent._about_label.setHeight((int) (_gameh/(double)10));
mostCurrent._about_label.setTop((int) ((_gameh-mostCurrent._imageview1.getHeight())/(double)8*5+mostCurrent._imageview1.getHeight()));
mostCurrent._exit_label.setLeft((int) (0));
mostCurrent._exit_label.setWidth(_gamew);
mostCurrent._exit_label.setHeight((int) (_gameh/(double)10));
mostCurrent._exit_label.setTop((int) ((_gameh-mostCurrent._imageview1.getHeight())/(double)8*6+mostCurrent._imageview1.getHeight()));
mostCurrent._ingame.setTop((int) (0));
mostCurrent._ingame.setLeft((int) (0));
mostCurrent._ingame.setWidth(_gamew);
mostCurrent._ingame.setHeight(_gameh);
// The in-game panel stays hidden until a round starts.
mostCurrent._ingame.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelinfo.setLeft((int) (0));
mostCurrent._panelinfo.setTop((int) (0));
mostCurrent._panelinfo.setWidth(_gamew);
mostCurrent._panelinfo.setHeight((int) (_gameh/(double)15));
mostCurrent._labelscore.setTop((int) (0));
mostCurrent._labelscore.setLeft((int) (0));
mostCurrent._labelscore.setWidth(mostCurrent._panelinfo.getWidth());
mostCurrent._labelscore.setHeight(mostCurrent._panelinfo.getHeight());
mostCurrent._mplabel.setTop((int) (0));
// The multiplier label starts at a twentieth of the width, and the timer label takes the same
// width from the left edge.
mostCurrent._mplabel.setLeft((int) (_gamew/(double)20));
mostCurrent._mplabel.setWidth((int) (mostCurrent._panelinfo.getWidth()-mostCurrent._mplabel.getLeft()));
mostCurrent._mplabel.setHeight(mostCurrent._panelinfo.getHeight());
mostCurrent._labeltimer.setTop((int) (0));
mostCurrent._labeltimer.setLeft((int) (0));
mostCurrent._labeltimer.setWidth(mostCurrent._mplabel.getWidth());
mostCurrent._labeltimer.setHeight(mostCurrent._panelinfo.getHeight());
// The field area leaves out one info bar of height.
_gmw = _gamew;
_gmh = (int) (_gameh-mostCurrent._panelinfo.getHeight());
mostCurrent._setlist.getSingleLineLayout().Label.setTypeface((android.graphics.Typeface)(_tfo.getObject()));
mostCurrent._setlist.getSingleLineLayout().Label.setTextSize((float) (20));
mostCurrent._setlist.getSingleLineLayout().Label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._setlist.setLeft((int) (0));
mostCurrent._setlist.setWidth(_gamew);
// The list is six and a half rows tall, and its top centres it while leaving the half row out of
// the calculation.
mostCurrent._setlist.setHeight((int) (mostCurrent._setlist.getSingleLineLayout().getItemHeight()*6+mostCurrent._setlist.getSingleLineLayout().getItemHeight()/(double)2));
mostCurrent._setlist.setTop((int) (_gameh/(double)2-(mostCurrent._setlist.getHeight()-mostCurrent._setlist.getSingleLineLayout().getItemHeight()/(double)2)/(double)2));
mostCurrent._setlist.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label_resume.setHeight((int) (_gameh/(double)10));
mostCurrent._label_resume.setWidth(_gamew);
mostCurrent._label_resume.setLeft((int) (0));
mostCurrent._label_resume.setTop((int) (0));
mostCurrent._label_return.setHeight((int) (_gameh/(double)10));
mostCurrent._label_return.setWidth(_gamew);
mostCurrent._label_return.setLeft((int) (0));
mostCurrent._label_return.setTop((int) (mostCurrent._label_resume.getHeight()));
mostCurrent._pausepanel.setLeft((int) (0));
mostCurrent._pausepanel.setWidth(_gamew);
mostCurrent._pausepanel.setHeight((int) (_gameh/(double)5));
// The pause panel is a fifth of the height and centred vertically.
mostCurrent._pausepanel.setTop((int) (_gameh/(double)2-mostCurrent._pausepanel.getHeight()/(double)2));
mostCurrent._pausepanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._listcustom.getSingleLineLayout().Label.setTypeface((android.graphics.Typeface)(_tfo.getObject()));
mostCurrent._listcustom.getSingleLineLayout().Label.setTextSize((float) (20));
mostCurrent._listcustom.getSingleLineLayout().Label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._listcustom.setLeft((int) (0));
mostCurrent._listcustom.setWidth(_gamew);
mostCurrent._listcustom.setHeight((int) (mostCurrent._listcustom.getSingleLineLayout().getItemHeight()*6+mostCurrent._listcustom.getSingleLineLayout().getItemHeight()/(double)2));
mostCurrent._listcustom.setTop((int) (_gameh/(double)2-(mostCurrent._listcustom.getHeight()-mostCurrent._listcustom.getSingleLineLayout().getItemHeight()/(double)2)/(double)2));
mostCurrent._listcustom.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panellose.setTop((int) (0));
mostCurrent._panellose.setLeft((int) (0));
mostCurrent._panellose.setWidth(_gamew);
mostCurrent._panellose.setHeight(_gameh);
mostCurrent._labelys.setWidth(_gamew);
mostCurrent._labelys.setHeight((int) (_gameh/(double)10));
mostCurrent._labelys.setLeft((int) (0));
mostCurrent._labelys.setTop((int) (_gameh/(double)30));
mostCurrent._labelupl.setWidth((int) (_gamew/(double)2));
mostCurrent._labelupl.setHeight((int) (_gameh/(double)10));
mostCurrent._labelupl.setLeft((int) (0));
mostCurrent._labelupl.setTop((int) (_gameh-_gameh/(double)10));
mostCurrent._labelok.setWidth((int) (_gamew/(double)2));
mostCurrent._labelok.setHeight((int) (_gameh/(double)10));
mostCurrent._labelok.setLeft((int) (_gamew/(double)2));
mostCurrent._labelok.setTop((int) (_gameh-_gameh/(double)10));
mostCurrent._listrecords.getSingleLineLayout().Label.setTypeface((android.graphics.Typeface)(_tfo.getObject()));
mostCurrent._listrecords.getSingleLineLayout().Label.setTextSize((float) (20));
mostCurrent._listrecords.getSingleLineLayout().Label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._listrecords.setLeft((int) (0));
mostCurrent._listrecords.setTop((int) (mostCurrent._labelys.getTop()+mostCurrent._labelys.getHeight()));
mostCurrent._listrecords.setWidth(_gamew);
// The records list runs from under the heading to a tenth of the height above the bottom, where
// the upload and OK labels sit.
mostCurrent._listrecords.setHeight((int) (_gameh-mostCurrent._listrecords.getTop()-_gameh/(double)10));
mostCurrent._panellose.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._nicknameedit.setTop((int) (_gameh/(double)30));
mostCurrent._nicknameedit.setLeft((int) (_gameh/(double)30));
mostCurrent._nicknameedit.setWidth((int) (_gamew-_gameh/(double)15));
mostCurrent._nicknameedit.setHeight(mostCurrent._listrecords.getSingleLineLayout().getItemHeight());
mostCurrent._nicknameedit.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._labeluplback.setTop((int) (mostCurrent._nicknameedit.getTop()+mostCurrent._nicknameedit.getHeight()+_gameh/(double)30));
mostCurrent._labeluplback.setLeft((int) (0));
mostCurrent._labeluplback.setWidth((int) (_gamew/(double)2));
mostCurrent._labeluplback.setHeight((int) (_gameh/(double)10));
mostCurrent._labeluplok.setTop((int) (mostCurrent._nicknameedit.getTop()+mostCurrent._nicknameedit.getHeight()+_gameh/(double)30));
mostCurrent._labeluplok.setLeft((int) (_gamew/(double)2));
mostCurrent._labeluplok.setWidth((int) (_gamew/(double)2));
mostCurrent._labeluplok.setHeight((int) (_gameh/(double)10));
mostCurrent._panelnewrec.setLeft((int) (0));
mostCurrent._panelnewrec.setWidth(_gamew);
// The new-record panel holds the edit box and its two buttons plus margins, and is centred
// vertically.
mostCurrent._panelnewrec.setHeight((int) (_gameh/(double)15+mostCurrent._nicknameedit.getHeight()+mostCurrent._labeluplok.getHeight()));
mostCurrent._panelnewrec.setTop((int) (_gameh/(double)2-mostCurrent._panelnewrec.getHeight()/(double)2));
mostCurrent._panelnewrec.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelabout.setTop((int) (0));
mostCurrent._panelabout.setLeft((int) (0));
mostCurrent._panelabout.setWidth(_gamew);
mostCurrent._panelabout.setHeight(_gameh);
mostCurrent._panelabout.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label2.setTop((int) (0));
mostCurrent._label2.setLeft((int) (0));
mostCurrent._label2.setWidth(_gamew);
mostCurrent._label2.setHeight(_gameh);
mostCurrent._label1.setLeft((int) (0));
mostCurrent._label1.setWidth(_gamew);
mostCurrent._label1.setHeight((int) (_gameh/(double)10));
mostCurrent._label1.setTop((int) (mostCurrent._label1.getHeight()/(double)6));
mostCurrent._label3.setLeft((int) (0));
mostCurrent._label3.setWidth(_gamew);
mostCurrent._label3.setHeight((int) (_gameh/(double)10));
mostCurrent._label3.setTop((int) (_gameh-mostCurrent._label3.getHeight()-mostCurrent._label3.getHeight()/(double)6));
mostCurrent._panelbanner.setTop((int) (0));
mostCurrent._panelbanner.setLeft((int) (0));
mostCurrent._panelbanner.setWidth(_gamew);
mostCurrent._panelbanner.setHeight(_gameh);
mostCurrent._panelbanner.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._bannerimg.setLeft((int) (0));
mostCurrent._bannerimg.setWidth(_gamew);
mostCurrent._bannerimg.setHeight(_gamew);
// The banner image is a square as wide as the screen, centred vertically; label5 and label4 split
// the bottom row below it.
mostCurrent._bannerimg.setTop((int) (_gameh/(double)2-_gamew/(double)2));
mostCurrent._label5.setHeight((int) (_gameh/(double)10));
mostCurrent._label5.setWidth((int) (_gamew/(double)2));
mostCurrent._label5.setTop((int) (_gameh-mostCurrent._label5.getHeight()-mostCurrent._label5.getHeight()/(double)2));
mostCurrent._label5.setLeft((int) (0));
mostCurrent._label4.setHeight((int) (_gameh/(double)10));
mostCurrent._label4.setWidth((int) (_gamew/(double)2));
mostCurrent._label4.setTop((int) (_gameh-mostCurrent._label4.getHeight()-mostCurrent._label4.getHeight()/(double)2));
mostCurrent._label4.setLeft((int) (mostCurrent._label5.getWidth()));
return "";
}
// Respawns a background cube at the edge opposite to its new direction.
public static String  _createoneback(int _n) throws Exception{
_bcn[_n] = _naprs[anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (4))];
_bcr[_n] = _gamew/(double)100*anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (5));
_bcs[_n] = _gamew/(double)250*anywheresoftware.b4a.keywords.Common.Rnd((int) (1),_backblocksspeed);
if ((_bcn[_n]).equals("up")) { 
_bcx[_n] = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),_gamew);
_bcy[_n] = _gameh;};
if ((_bcn[_n]).equals("down")) { 
_bcx[_n] = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),_gamew);
_bcy[_n] = 0-_bcr[_n];};
if ((_bcn[_n]).equals("left")) { 
_bcy[_n] = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),_gameh);
_bcx[_n] = _gamew;};
if ((_bcn[_n]).equals("right")) { 
_bcy[_n] = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),_gameh);
_bcx[_n] = 0-_bcr[_n];};
return "";
}
public static String  _createplaylist() throws Exception{
// Track names are file names in the assets folder, loaded by _playerstart.
_tracks[(int) (0)] = "Its been a while.mp3";
_tracks[(int) (1)] = "Little Star.mp3";
_tracks[(int) (2)] = "So Close.mp3";
_maxtracks = (int) (3);
return "";
}
public static String  _cstgame_label_click() throws Exception{
if (_sound==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._sp.Play(_s_clickup,0.4f,0.4f,(int) (1),(int) (0),(float) (1));};
mostCurrent._menupanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Every visit resets the custom options to their defaults before the list is shown.
_customlistinit();
mostCurrent._listcustom.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _customlistinit() throws Exception{
mostCurrent._listcustom.Clear();
_cg_fieldsize = "random";
_cg_vob = "auto";
_cg_eraser = "yes";
_cg_score = "yes";
_customlistreinit();
return "";
}
public static String  _customlistreinit() throws Exception{
mostCurrent._listcustom.Clear();
// Each row shows the current option and carries it as its value; _listcustom_itemclick reads that
// value to move on to the next choice.
mostCurrent._listcustom.AddSingleLine2("START","start");
if ((_cg_fieldsize).equals("micro")) { 
mostCurrent._listcustom.AddSingleLine2("FIELD SIZE: MICRO","fs micro");};
if ((_cg_fieldsize).equals("small")) { 
mostCurrent._listcustom.AddSingleLine2("FIELD SIZE: SMALL","fs small");};
if ((_cg_fieldsize).equals("medium")) { 
mostCurrent._listcustom.AddSingleLine2("FIELD SIZE: MEDIUM","fs medium");};
if ((_cg_fieldsize).equals("big")) { 
mostCurrent._listcustom.AddSingleLine2("FIELD SIZE: BIG","fs big");};
if ((_cg_fieldsize).equals("bigger")) { 
mostCurrent._listcustom.AddSingleLine2("FIELD SIZE: BIGGER","fs bigger");};
if ((_cg_fieldsize).equals("biggest")) { 
mostCurrent._listcustom.AddSingleLine2("FIELD SIZE: BIGGEST","fs biggest");};
if ((_cg_fieldsize).equals("greatest")) { 
mostCurrent._listcustom.AddSingleLine2("FIELD SIZE: GREATEST","fs greatest");};
if ((_cg_fieldsize).equals("epic")) { 
mostCurrent._listcustom.AddSingleLine2("FIELD SIZE: EPIC","fs epic");};
if ((_cg_fieldsize).equals("random")) { 
mostCurrent._listcustom.AddSingleLine2("FIELD SIZE: RANDOM","fs random");};
if ((_cg_vob).equals("4")) { 
mostCurrent._listcustom.AddSingleLine2("VARIETY OF BLOCKS: 4","vob 4");};
if ((_cg_vob).equals("5")) { 
mostCurrent._listcustom.AddSingleLine2("VARIETY OF BLOCKS: 5","vob 5");};
if ((_cg_vob).equals("6")) { 
mostCurrent._listcustom.AddSingleLine2("VARIETY OF BLOCKS: 6","vob 6");};
if ((_cg_vob).equals("7")) { 
mostCurrent._listcustom.AddSingleLine2("VARIETY OF BLOCKS: 7","vob 7");};
if ((_cg_vob).equals("8")) { 
mostCurrent._listcustom.AddSingleLine2("VARIETY OF BLOCKS: 8","vob 8");};
if ((_cg_vob).equals("9")) { 
mostCurrent._listcustom.AddSingleLine2("VARIETY OF BLOCKS: 9","vob 9");};
if ((_cg_vob).equals("auto")) { 
mostCurrent._listcustom.AddSingleLine2("VARIETY OF BLOCKS: AUTO","vob auto");};
if ((_cg_eraser).equals("yes")) { 
mostCurrent._listcustom.AddSingleLine2("ERASER: YES","eraser yes");};
if ((_cg_eraser).equals("no")) { 
mostCurrent._listcustom.AddSingleLine2("ERASER: NO","eraser no");};
if ((_cg_score).equals("yes")) { 
mostCurrent._listcustom.AddSingleLine2("SCORE: YES","score yes");};
if ((_cg_score).equals("no")) { 
mostCurrent._listcustom.AddSingleLine2("SCORE: NO","score no");};
mostCurrent._listcustom.AddSingleLine2("BACK","back");
return "";
}
// Removes the queued cells, scores them and raises the multiplier.
public static String  _delblocks() throws Exception{
int _n = 0;
// Each deletion pass of a cascade raises the chain count, which is reset to 0 when taps are
// enabled again.
_chain = (int) (_chain+1);
{
final int step2 = 1;
final int limit2 = (int) (mostCurrent._dels.getSize()-1);
for (_n = (int) (0); (step2 > 0 && _n <= limit2) || (step2 < 0 && _n >= limit2); _n = ((int)(0 + _n + step2))) {
// Every queued entry clears its cell, starts effect sheet 3 and adds the current multiplier, so a
// cell queued twice scores twice; for example three cells at multiplier 10 add 30.
_boxes[(int) (BA.ObjectToNumber(mostCurrent._dels.Get(_n)))] = (int) (0);
_addfx((int) (BA.ObjectToNumber(mostCurrent._dels.Get(_n))),(int) (3));
_addscore((int) (_multiplier*1));
 }
};
mostCurrent._labelscore.setText((Object)(_score));
// The combo sound rises with the chain up to the fifth and then stays there.
if (_sound==anywheresoftware.b4a.keywords.Common.True) { 
if (_chain==1) { 
mostCurrent._sp.Play(_s_st1,0.35f,0.35f,(int) (1),(int) (0),(float) (1));};
if (_chain==2) { 
mostCurrent._sp.Play(_s_st2,0.35f,0.35f,(int) (1),(int) (0),(float) (1));};
if (_chain==3) { 
mostCurrent._sp.Play(_s_st3,0.35f,0.35f,(int) (1),(int) (0),(float) (1));};
if (_chain==4) { 
mostCurrent._sp.Play(_s_st4,0.35f,0.35f,(int) (1),(int) (0),(float) (1));};
if (_chain>4) { 
mostCurrent._sp.Play(_s_st5,0.35f,0.35f,(int) (1),(int) (0),(float) (1));};
 };
// The multiplier is held for five decay windows of 70 ticks before it starts dropping.
_mptime = (int) (5);
// The multiplier grows by the chain number plus the entries beyond three; for example 10 with
// chain 1 and 3 entries becomes 11, shown as x1.1.
_multiplier = (int) (_multiplier+_chain*1+(mostCurrent._dels.getSize()-3));
_refmp();
// The queue is emptied for the next pass.
mostCurrent._dels.Clear();
return "";
}
public static String  _exit_label_click() throws Exception{
// Without a downloaded banner the app fades out and exits; with one, the banner panel is shown and
// its two labels decide what happens.
if (mostCurrent._bannerbitmap.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
if (_sound==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._sp.Play(_s_clickstart,0.4f,0.4f,(int) (1),(int) (0),(float) (1));};
_windowchangeinlong();
// _sleep keeps handling events, so the start sound plays during the wait.
_sleep((long) (2000));
_playerstop();
anywheresoftware.b4a.keywords.Common.ExitApplication();
 };
if (mostCurrent._bannerbitmap.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
if (_sound==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._sp.Play(_s_clickup,0.4f,0.4f,(int) (1),(int) (0),(float) (1));};
mostCurrent._menupanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelbanner.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Linear search that is true if the name equals any entry of the list; it lets each nickname
 * appear once in the records.
 */
public static boolean  _findnickrec(String _n,List _l) throws Exception{
boolean _k = false;
int _i = 0;
_k = anywheresoftware.b4a.keywords.Common.False;
{
final int step2 = 1;
final int limit2 = (int) (_l.getSize()-1);
for (_i = (int) (0); (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2))) {
if ((_n).equals(BA.ObjectToString(_l.Get(_i)))) { 
_k = anywheresoftware.b4a.keywords.Common.True;};
 }
};
if (true) return _k;
return false;
}
// Cuts the six 120x120 effect frames out of each fxN.png sheet.
public static String  _fxinit() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _fx = null;
BitmapLibrary _b = null;
_fx = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_b = new BitmapLibrary();
_b.Initialize(processBA,"tempcs");
// Each sheet fxN.png is cut into a 3x2 grid of 120 px frames: the frame position selects the
// array, from fx1 at top left to fx6 at bottom right, and the sheet number N is the slot, so _fxi
// picks the sheet.
_fx.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"fx1.png");
mostCurrent._fx1[(int) (1)].Initialize3(_b.createBitmap3((android.graphics.Bitmap)(_fx.getObject()),(int) (0),(int) (0),(int) (120),(int) (120)));
mostCurrent._fx2[(int) (1)].Initialize3(_b.createBitmap3((android.graphics.Bitmap)(_fx.getObject()),(int) (120),(int) (0),(int) (120),(int) (120)));
mostCurrent._fx3[(int) (1)].Initialize3(_b.createBitmap3((android.graphics.Bitmap)(_fx.getObject()),(int) (240),(int) (0),(int) (120),(int) (120)));
mostCurrent._fx4[(int) (1)].Initialize3(_b.createBitmap3((android.graphics.Bitmap)(_fx.getObject()),(int) (0),(int) (120),(int) (120),(int) (120)));
mostCurrent._fx5[(int) (1)].Initialize3(_b.createBitmap3((android.graphics.Bitmap)(_fx.getObject()),(int) (120),(int) (120),(int) (120),(int) (120)));
mostCurrent._fx6[(int) (1)].Initialize3(_b.createBitmap3((android.graphics.Bitmap)(_fx.getObject()),(int) (240),(int) (120),(int) (120),(int) (120)));
_fx.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"fx2.png");
mostCurrent._fx1[(int) (2)].Initialize3(_b.createBitmap3((android.graphics.Bitmap)(_fx.getObject()),(int) (0),(int) (0),(int) (120),(int) (120)));
mostCurrent._fx2[(int) (2)].Initialize3(_b.createBitmap3((android.graphics.Bitmap)(_fx.getObject()),(int) (120),(int) (0),(int) (120),(int) (120)));
mostCurrent._fx3[(int) (2)].Initialize3(_b.createBitmap3((android.graphics.Bitmap)(_fx.getObject()),(int) (240),(int) (0),(int) (120),(int) (120)));
mostCurrent._fx4[(int) (2)].Initialize3(_b.createBitmap3((android.graphics.Bitmap)(_fx.getObject()),(int) (0),(int) (120),(int) (120),(int) (120)));
mostCurrent._fx5[(int) (2)].Initialize3(_b.createBitmap3((android.graphics.Bitmap)(_fx.getObject()),(int) (120),(int) (120),(int) (120),(int) (120)));
mostCurrent._fx6[(int) (2)].Initialize3(_b.createBitmap3((android.graphics.Bitmap)(_fx.getObject()),(int) (240),(int) (120),(int) (120),(int) (120)));
_fx.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"fx3.png");
mostCurrent._fx1[(int) (3)].Initialize3(_b.createBitmap3((android.graphics.Bitmap)(_fx.getObject()),(int) (0),(int) (0),(int) (120),(int) (120)));
mostCurrent._fx2[(int) (3)].Initialize3(_b.createBitmap3((android.graphics.Bitmap)(_fx.getObject()),(int) (120),(int) (0),(int) (120),(int) (120)));
mostCurrent._fx3[(int) (3)].Initialize3(_b.createBitmap3((android.graphics.Bitmap)(_fx.getObject()),(int) (240),(int) (0),(int) (120),(int) (120)));
mostCurrent._fx4[(int) (3)].Initialize3(_b.createBitmap3((android.graphics.Bitmap)(_fx.getObject()),(int) (0),(int) (120),(int) (120),(int) (120)));
mostCurrent._fx5[(int) (3)].Initialize3(_b.createBitmap3((android.graphics.Bitmap)(_fx.getObject()),(int) (120),(int) (120),(int) (120),(int) (120)));
mostCurrent._fx6[(int) (3)].Initialize3(_b.createBitmap3((android.graphics.Bitmap)(_fx.getObject()),(int) (240),(int) (120),(int) (120),(int) (120)));
_fx.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"fx4.png");
mostCurrent._fx1[(int) (4)].Initialize3(_b.createBitmap3((android.graphics.Bitmap)(_fx.getObject()),(int) (0),(int) (0),(int) (120),(int) (120)));
mostCurrent._fx2[(int) (4)].Initialize3(_b.createBitmap3((android.graphics.Bitmap)(_fx.getObject()),(int) (120),(int) (0),(int) (120),(int) (120)));
mostCurrent._fx3[(int) (4)].Initialize3(_b.createBitmap3((android.graphics.Bitmap)(_fx.getObject()),(int) (240),(int) (0),(int) (120),(int) (120)));
mostCurrent._fx4[(int) (4)].Initialize3(_b.createBitmap3((android.graphics.Bitmap)(_fx.getObject()),(int) (0),(int) (120),(int) (120),(int) (120)));
mostCurrent._fx5[(int) (4)].Initialize3(_b.createBitmap3((android.graphics.Bitmap)(_fx.getObject()),(int) (120),(int) (120),(int) (120),(int) (120)));
mostCurrent._fx6[(int) (4)].Initialize3(_b.createBitmap3((android.graphics.Bitmap)(_fx.getObject()),(int) (240),(int) (120),(int) (120),(int) (120)));
_fx.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"fx5.png");
mostCurrent._fx1[(int) (5)].Initialize3(_b.createBitmap3((android.graphics.Bitmap)(_fx.getObject()),(int) (0),(int) (0),(int) (120),(int) (120)));
mostCurrent._fx2[(int) (5)].Initialize3(_b.createBitmap3((android.graphics.Bitmap)(_fx.getObject()),(int) (120),(int) (0),(int) (120),(int) (120)));
mostCurrent._fx3[(int) (5)].Initialize3(_b.createBitmap3((android.graphics.Bitmap)(_fx.getObject()),(int) (240),(int) (0),(int) (120),(int) (120)));
mostCurrent._fx4[(int) (5)].Initialize3(_b.createBitmap3((android.graphics.Bitmap)(_fx.getObject()),(int) (0),(int) (120),(int) (120),(int) (120)));
mostCurrent._fx5[(int) (5)].Initialize3(_b.createBitmap3((android.graphics.Bitmap)(_fx.getObject()),(int) (120),(int) (120),(int) (120),(int) (120)));
mostCurrent._fx6[(int) (5)].Initialize3(_b.createBitmap3((android.graphics.Bitmap)(_fx.getObject()),(int) (240),(int) (120),(int) (120),(int) (120)));
_fx.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"fx6.png");
mostCurrent._fx1[(int) (6)].Initialize3(_b.createBitmap3((android.graphics.Bitmap)(_fx.getObject()),(int) (0),(int) (0),(int) (120),(int) (120)));
mostCurrent._fx2[(int) (6)].Initialize3(_b.createBitmap3((android.graphics.Bitmap)(_fx.getObject()),(int) (120),(int) (0),(int) (120),(int) (120)));
mostCurrent._fx3[(int) (6)].Initialize3(_b.createBitmap3((android.graphics.Bitmap)(_fx.getObject()),(int) (240),(int) (0),(int) (120),(int) (120)));
mostCurrent._fx4[(int) (6)].Initialize3(_b.createBitmap3((android.graphics.Bitmap)(_fx.getObject()),(int) (0),(int) (120),(int) (120),(int) (120)));
mostCurrent._fx5[(int) (6)].Initialize3(_b.createBitmap3((android.graphics.Bitmap)(_fx.getObject()),(int) (120),(int) (120),(int) (120),(int) (120)));
mostCurrent._fx6[(int) (6)].Initialize3(_b.createBitmap3((android.graphics.Bitmap)(_fx.getObject()),(int) (240),(int) (120),(int) (120),(int) (120)));
return "";
}
public static String  _fxwork(int _n) throws Exception{
// _gp_tick calls this every second tick for cells with an active effect, and the value reaching 0
// ends the effect.
_fx[_n] = (int) (_fx[_n]-1);
return "";
}
public static String  _generatebox() throws Exception{
int _n = 0;
{
final int step2 = 1;
final int limit2 = (int) (_fieldx*_fieldy-1);
for (_n = (int) (0); (step2 > 0 && _n <= limit2) || (step2 < 0 && _n >= limit2); _n = ((int)(0 + _n + step2))) {
// Every empty cell is filled at once with a value from _minblocks to _maxboxcount plus a sparkle;
// this runs at deltimer 20, after the drop.
if (_boxes[_n]==0) { 
_boxes[_n] = anywheresoftware.b4a.keywords.Common.Rnd(_minblocks,(int) (_maxboxcount+1));
_addfx(_n,(int) (1));
 };
 }
};
return "";
}
public static String  _getbanner() throws Exception{
httpjob _upb = null;
// The download runs in the background, and the result arrives at _jobdone under the job name
// "banner".
_upb = new httpjob();
_upb._initialize(processBA,"banner",main.getObject());
_upb._download("http://records.example/glim/banner.png");
mostCurrent._listrecords.Clear();
return "";
}
public static String  _globals() throws Exception{
// Runs before activity_create on every creation, resetting the statics and allocating fresh
// wrappers for the layout to fill.
mostCurrent._bannerbitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_nickchars = "QWERTYUIOPASDFGHJKLZXCVBNMqwertyuiopasdfghjklzxcvbnm1234567890_- ";
_filter = anywheresoftware.b4a.keywords.Common.False;
_gamew = 0;
_gameh = 0;
_gmw = 0;
_gmh = 0;
_fieldsize = 0;
_fieldx = 0;
_fieldy = 0;
mostCurrent._fieldbox = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_screen = "";
mostCurrent._backcube = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._bcg = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._rst = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._pst = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_psty = 0;
_psth = 0;
_psts = 0;
_delcount = 0;
mostCurrent._dels = new List();
// The background arrays have 500 slots, enough for _maxback values up to 499.
_bcx = new double[(int) (500)];
_bcy = new double[(int) (500)];
_bcs = new double[(int) (500)];
_bcr = new double[(int) (500)];
_bcn = new String[(int) (500)];
Arrays.fill(_bcn,"");
_naprs = new String[(int) (4)];
Arrays.fill(_naprs,"");
_boxes = new int[(int) (500)];
// Forty block slots are allocated, while _loadres fills slots 0 to 11.
mostCurrent._picsbox = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (40)];
{
int d0 = mostCurrent._picsbox.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._picsbox[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
mostCurrent._acsf = new AcceleratedSurface();
mostCurrent._acsfback = new AcceleratedSurface();
mostCurrent._ingame = new PanelWrapper();
mostCurrent._paint = new PanelWrapper();
_gamemode = "";
_timeprst = 0;
_g_rnd = false;
_g_rnd_int = 0;
_acbox = 0;
_acbox2 = 0;
_touchenabled = false;
_ch = 0;
_moved = 0;
_deltimer = 0;
_bgr = 0;
_bgg = 0;
_bgb = 0;
_abgr = 0;
_abgg = 0;
_abgb = 0;
_gametime = 0;
_score = 0;
_strscore = "";
_multiplier = 0;
_mptime = 0;
_maxboxcount = 0;
_cbl = 0;
_minblocks = 0;
_chain = 0;
_erasecount = 0;
_tpstemp = 0;
_maxback = 0;
_backblocksspeed = 0;
_backgroundenabled = false;
_bcgv = false;
_maxboxres = 0;
_cg_fieldsize = "";
_cg_vob = "";
_cg_eraser = "";
_cg_score = "";
// Each effect frame array has 20 slots, and _fxinit fills slots 1 to 6.
mostCurrent._fx1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (20)];
{
int d0 = mostCurrent._fx1.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._fx1[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
mostCurrent._fx2 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (20)];
{
int d0 = mostCurrent._fx2.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._fx2[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
mostCurrent._fx3 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (20)];
{
int d0 = mostCurrent._fx3.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._fx3[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
mostCurrent._fx4 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (20)];
{
int d0 = mostCurrent._fx4.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._fx4[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
mostCurrent._fx5 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (20)];
{
int d0 = mostCurrent._fx5.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._fx5[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
mostCurrent._fx6 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (20)];
{
int d0 = mostCurrent._fx6.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._fx6[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
// The effect arrays are indexed by cell and are sized well above the 500 cells of _boxes.
_fx = new int[(int) (4096)];
_fxi = new int[(int) (4096)];
mostCurrent._panelinfo = new PanelWrapper();
mostCurrent._labelscore = new LabelWrapper();
mostCurrent._menupanel = new PanelWrapper();
mostCurrent._mainmenu = new PanelWrapper();
mostCurrent._imageview1 = new ImageViewWrapper();
mostCurrent._rndgame_label = new LabelWrapper();
mostCurrent._cstgame_label = new LabelWrapper();
mostCurrent._about_label = new LabelWrapper();
mostCurrent._exit_label = new LabelWrapper();
mostCurrent._settings_label = new LabelWrapper();
mostCurrent._panelper = new PanelWrapper();
mostCurrent._uplrequest = new HttpClientWrapper.HttpUriRequestWrapper();
mostCurrent._uplclient = new HttpClientWrapper();
mostCurrent._uplresponse = new HttpClientWrapper.HttpResponeWrapper();
_scoresuffix = "";
_nickname = "";
mostCurrent._sp = new SoundPoolWrapper();
_sound = false;
_s_error = 0;
_s_st1 = 0;
_s_st2 = 0;
_s_st3 = 0;
_s_st4 = 0;
_s_st5 = 0;
_s_st1s = 0;
_s_clickg1 = 0;
_s_clickup = 0;
_s_clickdown = 0;
_s_clickstart = 0;
_s_timer = 0;
_s_timeout = 0;
_enablemusic = false;
_sound = false;
_tracks = new String[(int) (10)];
Arrays.fill(_tracks,"");
_maxtracks = 0;
mostCurrent._mp = new MediaPlayerWrapper();
mostCurrent._mplabel = new LabelWrapper();
mostCurrent._imagelogo = new ImageViewWrapper();
mostCurrent._panellogo = new PanelWrapper();
mostCurrent._labeltimer = new LabelWrapper();
mostCurrent._setlist = new ListViewWrapper();
mostCurrent._pausepanel = new PanelWrapper();
mostCurrent._label_resume = new LabelWrapper();
mostCurrent._label_return = new LabelWrapper();
mostCurrent._listcustom = new ListViewWrapper();
mostCurrent._microgame_label = new LabelWrapper();
mostCurrent._panellose = new PanelWrapper();
mostCurrent._labelys = new LabelWrapper();
mostCurrent._listrecords = new ListViewWrapper();
mostCurrent._labelupl = new LabelWrapper();
mostCurrent._labelok = new LabelWrapper();
mostCurrent._panelnewrec = new PanelWrapper();
mostCurrent._nicknameedit = new EditTextWrapper();
mostCurrent._labeluplok = new LabelWrapper();
mostCurrent._labeluplback = new LabelWrapper();
mostCurrent._panelabout = new PanelWrapper();
mostCurrent._label2 = new LabelWrapper();
mostCurrent._label1 = new LabelWrapper();
mostCurrent._label3 = new LabelWrapper();
mostCurrent._panelbanner = new PanelWrapper();
mostCurrent._bannerimg = new ImageViewWrapper();
mostCurrent._label5 = new LabelWrapper();
mostCurrent._label4 = new LabelWrapper();
mostCurrent._phn = new Phone.PhoneIntents();
mostCurrent._pwl = new Phone.PhoneWakeState();
return "";
}
// Main loop, raised by the gp timer every 30 ms.
public static String  _gp_tick() throws Exception{
int _n = 0;
// Field logic runs only during a round; the colour, background and music steps further down run on
// every tick.
if ((_screen).equals("game")) { 
// Initial fill: on every second tick the first empty cell gets a block, so the field fills in
// reading order; once the scan reaches the last cell and finds it full, _gametime jumps to 0 and
// play begins.
if (_gametime<0 && _gametime%2==0) { 
{
final int step5 = 1;
final int limit5 = (int) (_fieldx*_fieldy-1);
for (_n = (int) (0); (step5 > 0 && _n <= limit5) || (step5 < 0 && _n >= limit5); _n = ((int)(0 + _n + step5))) {
if (_boxes[_n]==0) { 
_boxes[_n] = anywheresoftware.b4a.keywords.Common.Rnd(_minblocks,(int) (_maxboxcount+1));
_addfx(_n,(int) (1));
if (true) break;
 }else {
if (_n==_fieldx*_fieldy-1) { 
_gametime = (int) (0);};
 };
 }
};
 };
if (_gametime>-1) { 
// One tick after the fill, play starts; if the fresh field already holds a run, the deletion
// sequence starts at 50 and taps stay off.
if (_gametime==1) { 
_chain = (int) (0);
_touchenabled = anywheresoftware.b4a.keywords.Common.True;
if (_scanbox()==anywheresoftware.b4a.keywords.Common.True) { 
_deltimer = (int) (50);
_touchenabled = anywheresoftware.b4a.keywords.Common.False;
 };
 };
// Every 70 ticks of play one decay window passes; once _mptime reaches 0 the multiplier drops by
// 0.1 per window, down to x1.0.
if (_gametime%70==0 && _touchenabled==anywheresoftware.b4a.keywords.Common.True) { 
if (_mptime>0) { 
_mptime = (int) (_mptime-1);};
if (_mptime==0 && _multiplier>10) { 
_multiplier = (int) (_multiplier-1);
_refmp();};
 };
// A selected cell pulses every 20 ticks until a second cell is picked.
if (_gametime%20==0 && _acbox!=-1 && _acbox2==-1) { 
_addfx(_acbox,(int) (1));};
// Swap check: 5 ticks after _move, a swap with no run is undone; 5 ticks after that, a swap with a
// run starts the deletion with 6 flash ticks.
if (_moved>0) { 
if (_moved==45) { 
if (_scanbox()==anywheresoftware.b4a.keywords.Common.False) { 
_remove();};};
if (_moved==40) { 
if (_scanbox()==anywheresoftware.b4a.keywords.Common.True) { 
_deltimer = (int) (56);
 };
 };
_moved = (int) (_moved-1);
 };
if (_deltimer>0) { 
// Deltimer 56 to 51 flashes two random cells per tick; at 50 queued runs are deleted, at 30 blocks
// drop and at 20 the field is refilled.
if (_deltimer>50) { 
_addfx(_rndcell(),(int) (6));
_addfx(_rndcell(),(int) (6));};
if (_deltimer==50) { 
_startdel();};
if (_deltimer==30) { 
_refnulls();};
if (_deltimer==20) { 
_generatebox();};
_deltimer = (int) (_deltimer-1);
// After the refill, a new run restarts deletion at 50 as a cascade; otherwise the count runs out,
// taps are enabled again and the chain is reset.
if (_deltimer==10) { 
if (_scanbox()==anywheresoftware.b4a.keywords.Common.True) { 
_deltimer = (int) (50);
 };
 };
if (_deltimer==0) { 
_touchenabled = anywheresoftware.b4a.keywords.Common.True;
_chain = (int) (0);};
 };
 };
if (_gametime>1000) { 
if ((_gamemode).equals("CUSTOM")) { 
// Auto variety in custom mode: every 5000 ticks of play one more block kind is added, up to
// _maxboxres kinds in total.
if ((_cg_vob).equals("auto") && _touchenabled==anywheresoftware.b4a.keywords.Common.True && _gametime%5000==0) { 
if (_cbl<_maxboxres-1) { 
_cbl = (int) (_cbl+1);};
_maxboxcount = (int) (_minblocks+_cbl);
 };
 };
 };
if ((_gamemode).equals("MICRO") == false && _g_rnd==anywheresoftware.b4a.keywords.Common.True) { 
// The eraser countdown runs only while taps are allowed and nothing is selected; every 100 ticks
// the label shows (2000 - count)/100, going from 19 down to 0 after the starting 20.
if (_touchenabled==anywheresoftware.b4a.keywords.Common.True && _acbox==-1) { 
_timeprst = (int) (_timeprst+1);
if (_timeprst%100==0) { 
_tpstemp = (int) ((2000-_timeprst)/(double)100);
mostCurrent._labeltimer.setText((Object)(_tpstemp));};
 };
// Past 2000, each tick empties a random cell, which may already be empty, with sheet 5; after
// _erasecount such ticks the count restarts and deletion resumes at 30 to drop and refill.
if (_timeprst>2000 && _touchenabled==anywheresoftware.b4a.keywords.Common.True) { 
_g_rnd_int = _rndcell();
_boxes[_g_rnd_int] = (int) (0);
_addfx(_g_rnd_int,(int) (5));
if (_timeprst==_erasecount+2000) { 
_timeprst = (int) (0);
mostCurrent._labeltimer.setText((Object)(20));
_deltimer = (int) (30);
 };
 };
 };
// Micro mode runs a short clock: the label counts 2, 1, 0 over 200 ticks, a tick sound plays at
// 210, 240 and 270, and at 300 the round ends. Each run found by _scanbox resets the count.
if ((_gamemode).equals("MICRO")) { 
if (_touchenabled==anywheresoftware.b4a.keywords.Common.True) { 
_timeprst = (int) (_timeprst+1);
if (_timeprst%100==0) { 
_tpstemp = (int) ((200-_timeprst)/(double)100);
mostCurrent._labeltimer.setText((Object)(_tpstemp));};
 };
if (_timeprst>200 && _timeprst<300 && _timeprst%30==0 && _sound==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._sp.Play(_s_timer,0.4f,0.4f,(int) (1),(int) (0),(float) (1));};
if (_timeprst==300 && _touchenabled==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._labeltimer.setText((Object)(0));
if (_sound==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._sp.Play(_s_timeout,(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));};
_microtimeout();};
 };
// Effects advance on every second tick.
if (_gametime%2==0) { 
{
final int step55 = 1;
final int limit55 = (int) (_fieldx*_fieldy-1);
for (_n = (int) (0); (step55 > 0 && _n <= limit55) || (step55 < 0 && _n >= limit55); _n = ((int)(0 + _n + step55))) {
if (_fx[_n]>0) { 
_fxwork(_n);};
 }
};
 };
// Ticks 1 to 9 of every 500 each add a random sparkle with sheet 4.
if (_gametime%500>0 && _gametime%500<10) { 
_addfx(_rndcell(),(int) (4));};
 };
if (_gametime%30==0) { 
_backcolorchange();};
// Every 3200 ticks a new background colour target is picked, which _backcolorchange approaches one
// step per 30 ticks.
if (_gametime%((int) (64*50))==0 && _gametime>0) { 
_setbackcolortarget();};
// The counter advances on every tick, both in and out of a round.
_gametime = (int) (_gametime+1);
// With cubes on, the background redraws every tick; with them off, only every 30 ticks, which is
// enough for the slow colour change.
if (_backgroundenabled) { 
_animback();
mostCurrent._acsfback.Invalidate();};
if (_backgroundenabled==anywheresoftware.b4a.keywords.Common.False && _gametime%30==0) { 
mostCurrent._acsfback.Invalidate();};
// The field redraws on every second tick.
if ((_screen).equals("game") && _gametime%2==0) { 
mostCurrent._acsf.Invalidate();};
// Every 1000 ticks a track that has ended is replaced by a new random one, since tracks do not
// loop.
if (_gametime%1000==0 && _enablemusic==anywheresoftware.b4a.keywords.Common.True && mostCurrent._mp.IsPlaying()==anywheresoftware.b4a.keywords.Common.False) { 
_playerstart();};
return "";
}
public static String  _initengine() throws Exception{
// The surfaces raise their draw events under the prefixes AcSf and AcSfback, which the _acsf_draw
// and _acsfback_draw subs handle.
mostCurrent._acsf.Initialize(mostCurrent.activityBA,"AcSf",_filter);
// The field surface starts at the paint panel's current size; _createfield resizes both for each
// round.
mostCurrent._paint.AddView((android.view.View)(mostCurrent._acsf.getObject()),(int) (0),(int) (0),mostCurrent._paint.getWidth(),mostCurrent._paint.getHeight());
mostCurrent._acsf.setTop((int) (0));
mostCurrent._acsf.setLeft((int) (0));
mostCurrent._acsf.setWidth(mostCurrent._paint.getWidth());
mostCurrent._acsf.setHeight(mostCurrent._paint.getHeight());
mostCurrent._acsfback.Initialize(mostCurrent.activityBA,"AcSfback",_filter);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._acsfback.getObject()),(int) (0),(int) (0),mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
mostCurrent._acsfback.setTop((int) (0));
mostCurrent._acsfback.setLeft((int) (0));
mostCurrent._acsfback.setWidth(mostCurrent._activity.getWidth());
mostCurrent._acsfback.setHeight(mostCurrent._activity.getHeight());
// The start colour and the target are equal, so the background stays still until the first new
// target is picked.
_abgr = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (180));
_abgg = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (180));
_abgb = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (180));
_bgr = _abgr;
_bgg = _abgg;
_bgb = _abgb;
mostCurrent._acsfback.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(_abgr,_abgg,_abgb));
_createback();
// Timer events named "gp" reach _gp_tick; the timer ticks every 30 ms once _startengine enables
// it.
_gp.Initialize(processBA,"gp",(long) (30));
// The background surface goes behind all views and the field surface above the panel's other
// children.
mostCurrent._acsfback.SendToBack();
mostCurrent._acsf.BringToFront();
mostCurrent._dels.Initialize();
return "";
}
public static String  _jobdone(httpjob _j) throws Exception{
// Failed jobs change nothing here: a failed records job leaves the list cleared, and a failed
// banner leaves the exit label exiting directly.
if (_j._success==anywheresoftware.b4a.keywords.Common.True) { 
if ((_j._jobname).equals("job")) { 
// The records text is decoded as CP1251 before it is parsed.
_parsrecs(_j._getstring2("CP1251"));
 };
if ((_j._jobname).equals("banner")) { 
// A loaded banner makes the exit label show the banner panel instead of exiting at once.
mostCurrent._bannerbitmap.Initialize3(_j._getbitmap().getObject());
mostCurrent._bannerimg.setBitmap(mostCurrent._bannerbitmap.getObject());
 };
 };
return "";
}
public static String  _label_resume_click() throws Exception{
// Resumes from the pause panel, the same as the second back press in _activity_keyup.
mostCurrent._paint.setVisible(anywheresoftware.b4a.keywords.Common.True);
_touchenabled = anywheresoftware.b4a.keywords.Common.True;
if (_sound==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._sp.Play(_s_clickup,0.4f,0.4f,(int) (1),(int) (0),(float) (1));};
mostCurrent._pausepanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _label_return_click() throws Exception{
if (_sound==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._sp.Play(_s_clickstart,0.4f,0.4f,(int) (1),(int) (0),(float) (1));};
// Fades to white and switches the screen so the ticks stop running field logic, then picks a fresh
// background colour before fading back into the menu.
_windowchangeinlong();
_screen = "mainmenu";
mostCurrent._pausepanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
_sleep((long) (500));
_abgr = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (180));
_abgg = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (180));
_abgb = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (180));
_bgr = _abgr;
_bgg = _abgg;
_bgb = _abgb;
mostCurrent._acsfback.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(_abgr,_abgg,_abgb));
mostCurrent._paint.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._menupanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._ingame.setVisible(anywheresoftware.b4a.keywords.Common.False);
// _closegame clears the field and resets the round state.
_closegame();
_windowchangeout();
return "";
}
public static String  _label3_click() throws Exception{
if (_sound==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._sp.Play(_s_clickdown,0.4f,0.4f,(int) (1),(int) (0),(float) (1));};
mostCurrent._menupanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panelabout.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _label4_click() throws Exception{
if (_sound==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._sp.Play(_s_clickstart,0.4f,0.4f,(int) (1),(int) (0),(float) (1));};
_windowchangeinlong();
_sleep((long) (2000));
_playerstop();
// Stops the music before exiting the process.
anywheresoftware.b4a.keywords.Common.ExitApplication();
return "";
}
public static String  _label5_click() throws Exception{
if (_sound==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._sp.Play(_s_clickstart,0.4f,0.4f,(int) (1),(int) (0),(float) (1));};
// Opens a browser on a fixed page, then exits.
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._phn.OpenBrowser("http://records.example/glim/redirect.html")));
_playerstop();
anywheresoftware.b4a.keywords.Common.ExitApplication();
return "";
}
public static String  _labelok_click() throws Exception{
if (_sound==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._sp.Play(_s_clickdown,0.4f,0.4f,(int) (1),(int) (0),(float) (1));};
// Closes the result panel and any open nickname panel, back to the menu.
mostCurrent._panellose.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._menupanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panelnewrec.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _labelupl_click() throws Exception{
if (_sound==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._sp.Play(_s_clickup,0.4f,0.4f,(int) (1),(int) (0),(float) (1));};
// Toggles the nickname panel, prefilled with the saved nickname.
mostCurrent._nicknameedit.setText((Object)(_nickname));
if (mostCurrent._panelnewrec.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._panelnewrec.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._panelnewrec.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _labeluplback_click() throws Exception{
if (_sound==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._sp.Play(_s_clickdown,0.4f,0.4f,(int) (1),(int) (0),(float) (1));};
mostCurrent._panelnewrec.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
// Filters the nickname to allowed characters and submits it with the score.
public static String  _labeluplok_click() throws Exception{
StringBuilderWrapper _buf = null;
int _n = 0;
if (_sound==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._sp.Play(_s_clickup,0.4f,0.4f,(int) (1),(int) (0),(float) (1));};
_buf = new StringBuilderWrapper();
_buf.Initialize();
{
final int step3 = 1;
final int limit3 = (int) (mostCurrent._nicknameedit.getText().length()-1);
for (_n = (int) (0); (step3 > 0 && _n <= limit3) || (step3 < 0 && _n >= limit3); _n = ((int)(0 + _n + step3))) {
// Characters outside the allowed set are dropped and spaces become underscores; for example "ab
// c!" becomes "ab_c".
if (_isnickchar(mostCurrent._nicknameedit.getText().substring(_n,(int) (_n+1)))==anywheresoftware.b4a.keywords.Common.True) { 
if ((mostCurrent._nicknameedit.getText().substring(_n,(int) (_n+1))).equals(" ")==false) { 
_buf.Append(mostCurrent._nicknameedit.getText().substring(_n,(int) (_n+1)));
 }else {
_buf.Append("_");
 };
 };
 }
};
_nickname = _buf.ToString();
mostCurrent._nicknameedit.setText((Object)(_nickname));
// A name that is empty after filtering sends nothing and leaves the panel open.
if ((_nickname).equals("") == false) { 
_buf.Initialize();
mostCurrent._uplclient.Initialize("uplclient");
// The request is a GET with the nickname and "@score" appended to the query; the reply arrives at
// _uplclient_responsesuccess.
_buf.Append("http://records.example/glim/recordsmicro.php?txt=");
_buf.Append(_nickname);
_buf.Append(_scoresuffix);
mostCurrent._uplrequest.InitializeGet(_buf.ToString());
mostCurrent._uplrequest.setTimeout((int) (10000));
mostCurrent._uplclient.Execute(processBA,mostCurrent._uplrequest,(int) (1));
// The cleaned nickname is saved, and the upload label is hidden so the same score is sent only
// once.
_savesettings();
mostCurrent._panelnewrec.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._labelupl.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _listcustom_itemclick(int _position,Object _value) throws Exception{
// "back" and "start" leave the list, and every other value advances one option.
if ((_value).equals((Object)("back"))) { 
if (_sound==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._sp.Play(_s_clickdown,0.4f,0.4f,(int) (1),(int) (0),(float) (1));};
mostCurrent._listcustom.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._menupanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
if (true) return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
 }else if(_value.equals((Object)("start"))) { 
if (_sound==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._sp.Play(_s_clickstart,0.4f,0.4f,(int) (1),(int) (0),(float) (1));};
// The fade blocks while still handling events, and the new colour is applied before the field
// appears.
_windowchangeinlong();
_sleep((long) (500));
_abgr = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (180));
_abgg = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (180));
_abgb = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (180));
_bgr = _abgr;
_bgg = _abgg;
_bgb = _abgb;
mostCurrent._acsfback.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(_abgr,_abgg,_abgb));
mostCurrent._listcustom.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._ingame.setVisible(anywheresoftware.b4a.keywords.Common.True);
_startcustomgame();
_windowchangeout();
if (true) return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
 }else {
if (_sound==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._sp.Play(_s_clickup,0.4f,0.4f,(int) (1),(int) (0),(float) (1));};
// Each value moves on to the next choice in a cycle: field size goes random, micro, small and so
// on to epic, then random again; variety goes auto, 4 to 9, then auto; eraser and score toggle.
if ((_value).equals((Object)("fs random"))) { 
_cg_fieldsize = "micro";};
if ((_value).equals((Object)("fs micro"))) { 
_cg_fieldsize = "small";};
if ((_value).equals((Object)("fs small"))) { 
_cg_fieldsize = "medium";};
if ((_value).equals((Object)("fs medium"))) { 
_cg_fieldsize = "big";};
if ((_value).equals((Object)("fs big"))) { 
_cg_fieldsize = "bigger";};
if ((_value).equals((Object)("fs bigger"))) { 
_cg_fieldsize = "biggest";};
if ((_value).equals((Object)("fs biggest"))) { 
_cg_fieldsize = "greatest";};
if ((_value).equals((Object)("fs greatest"))) { 
_cg_fieldsize = "epic";};
if ((_value).equals((Object)("fs epic"))) { 
_cg_fieldsize = "random";};
if ((_value).equals((Object)("vob auto"))) { 
_cg_vob = "4";};
if ((_value).equals((Object)("vob 4"))) { 
_cg_vob = "5";};
if ((_value).equals((Object)("vob 5"))) { 
_cg_vob = "6";};
if ((_value).equals((Object)("vob 6"))) { 
_cg_vob = "7";};
if ((_value).equals((Object)("vob 7"))) { 
_cg_vob = "8";};
if ((_value).equals((Object)("vob 8"))) { 
_cg_vob = "9";};
if ((_value).equals((Object)("vob 9"))) { 
_cg_vob = "auto";};
if ((_value).equals((Object)("eraser yes"))) { 
_cg_eraser = "no";};
if ((_value).equals((Object)("eraser no"))) { 
_cg_eraser = "yes";};
if ((_value).equals((Object)("score yes"))) { 
_cg_score = "no";};
if ((_value).equals((Object)("score no"))) { 
_cg_score = "yes";};
// The list is rebuilt so the row shows the new choice.
_customlistreinit();
 };
return "";
}
public static String  _loadaudio() throws Exception{
// The SoundPool allows up to 20 streams, and each Load returns the id that Play uses later.
mostCurrent._sp.Initialize((int) (20));
_s_clickg1 = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"clickg1.mp3");
_s_clickup = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"clickup.mp3");
_s_clickdown = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"clickdown.mp3");
_s_clickstart = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"start.mp3");
_s_error = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"error.mp3");
_s_st1 = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"st1.mp3");
_s_st2 = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"st2.mp3");
_s_st3 = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"st3.mp3");
_s_st4 = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"st4.mp3");
_s_st5 = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"st5.mp3");
_s_st1s = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"st1s.mp3");
_s_timer = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"timer.mp3");
_s_timeout = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"timeout.mp3");
mostCurrent._mp.Initialize();
// Music plays at 30% on both channels.
mostCurrent._mp.SetVolume((float) (0.3),(float) (0.3));
_createplaylist();
if (_enablemusic==anywheresoftware.b4a.keywords.Common.True) { 
_playerstart();};
return "";
}
public static String  _loaddefaultsettings() throws Exception{
_filter = anywheresoftware.b4a.keywords.Common.True;
_maxback = (int) (30);
_backblocksspeed = (int) (5);
_backgroundenabled = anywheresoftware.b4a.keywords.Common.True;
_sound = anywheresoftware.b4a.keywords.Common.True;
_enablemusic = anywheresoftware.b4a.keywords.Common.True;
_bcgv = anywheresoftware.b4a.keywords.Common.False;
_maxboxres = (int) (11);
// The default nickname is "Player" plus a random number from 100000 to 999998.
_nickname = "Player"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Rnd((int) (100000),(int) (999999)));
return "";
}
public static String  _loadres() throws Exception{
mostCurrent._fieldbox.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"box.png");
mostCurrent._backcube.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"backcube.png");
mostCurrent._bcg.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bcg.png");
mostCurrent._rst.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"rst.png");
mostCurrent._pst.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"pst.png");
// Slot 0 is a 1x1 bitmap for value 0, which _acsf_draw never draws.
mostCurrent._picsbox[(int) (0)].InitializeMutable((int) (1),(int) (1));
mostCurrent._picsbox[(int) (1)].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"p1.png");
mostCurrent._picsbox[(int) (2)].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"p2.png");
mostCurrent._picsbox[(int) (3)].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"p3.png");
mostCurrent._picsbox[(int) (4)].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"p4.png");
mostCurrent._picsbox[(int) (5)].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"p5.png");
mostCurrent._picsbox[(int) (6)].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"p6.png");
mostCurrent._picsbox[(int) (7)].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"p7.png");
mostCurrent._picsbox[(int) (8)].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"p8.png");
mostCurrent._picsbox[(int) (9)].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"p9.png");
// Slot 10 loads p11.png and slot 11 loads p10.png.
mostCurrent._picsbox[(int) (10)].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"p11.png");
mostCurrent._picsbox[(int) (11)].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"p10.png");
return "";
}
public static String  _loadsettings() throws Exception{
_loaddefaultsettings();
// Defaults are set first so a missing settings file still leaves every value set; the file then
// overrides seven of them.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settings")) { 
_readsettings();
 };
return "";
}
public static String  _microgame_label_click() throws Exception{
if (_sound==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._sp.Play(_s_clickstart,0.4f,0.4f,(int) (1),(int) (0),(float) (1));};
_windowchangeinlong();
_sleep((long) (500));
_abgr = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (180));
_abgg = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (180));
_abgb = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (180));
_bgr = _abgr;
_bgg = _abgg;
_bgb = _abgb;
mostCurrent._acsfback.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(_abgr,_abgg,_abgb));
mostCurrent._menupanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._ingame.setVisible(anywheresoftware.b4a.keywords.Common.True);
_startmicrogame();
_windowchangeout();
return "";
}
// Ends a micro game; the upload is only offered if both score counters agree.
public static String  _microtimeout() throws Exception{
int _c = 0;
_windowchangeinlong();
_screen = "mainmenu";
mostCurrent._labelys.setText((Object)("YOUR SCORE: "+BA.NumberToString(_score)));
// _strscore grows only in _addscore in micro mode, and its parsed value is compared with _score.
_c = (int) (Double.parseDouble(_strscore));
if (_c==_score) { 
mostCurrent._labelupl.setVisible(anywheresoftware.b4a.keywords.Common.True);};
if (_c!=_score) { 
mostCurrent._labelupl.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._labelys.setText((Object)("YOUR CHEATING SCORE: "+BA.NumberToString(_score)));};
// _labeluplok_click sends this suffix together with the nickname.
_scoresuffix = "@"+BA.NumberToString(_score);
_sleep((long) (500));
_abgr = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (180));
_abgg = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (180));
_abgb = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (180));
_bgr = _abgr;
_bgg = _abgg;
_bgb = _abgb;
mostCurrent._acsfback.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(_abgr,_abgg,_abgb));
mostCurrent._paint.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panellose.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._ingame.setVisible(anywheresoftware.b4a.keywords.Common.False);
_closegame();
// The result panel shows the records, which are fetched again here.
_refreshrecords();
if (mostCurrent._bannerbitmap.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_getbanner();};
_windowchangeout();
return "";
}
public static String  _move(int _sr,int _ds) throws Exception{
int _tmx = 0;
// Works on the selected cells _acbox and _acbox2; setting _moved to 50 starts the check in
// _gp_tick, which may call _remove to swap them back.
_tmx = _boxes[_acbox];
_boxes[_acbox] = _boxes[_acbox2];
_boxes[_acbox2] = _tmx;
_moved = (int) (50);
_touchenabled = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public static String  _paint_touch(int _action,float _x,float _y) throws Exception{
int _n = 0;
int _cx = 0;
int _cy = 0;
int _a = 0;
int _dx = 0;
int _dy = 0;
int _w = 0;
// Tapping during the initial fill finishes it at once.
if (_action==mostCurrent._activity.ACTION_UP && _gametime<-1) { 
{
final int step3 = 1;
final int limit3 = (int) (_fieldx*_fieldy-1);
for (_n = (int) (0); (step3 > 0 && _n <= limit3) || (step3 < 0 && _n >= limit3); _n = ((int)(0 + _n + step3))) {
if (_boxes[_n]==0) { 
_boxes[_n] = anywheresoftware.b4a.keywords.Common.Rnd(_minblocks,(int) (_maxboxcount+1));
_addfx(_n,(int) (1));
 };
 }
};
 };
if (_action==mostCurrent._activity.ACTION_UP && _touchenabled==anywheresoftware.b4a.keywords.Common.True) { 
// The touch position is converted to a cell, and taps outside the grid are ignored.
_cx = (int) (anywheresoftware.b4a.keywords.Common.Floor(_x/(double)_fieldsize));
_cy = (int) (anywheresoftware.b4a.keywords.Common.Floor(_y/(double)_fieldsize));
if (_cx>-1 && _cx<_fieldx && _cy>-1 && _cy<_fieldy) { 
// Tapping the selected cell again clears the selection.
if (_acbox==_fieldx*_cy+_cx) { 
_acbox = (int) (-1);
_acbox2 = (int) (-1);
return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);};
if (_acbox==-1) { 
_acbox = (int) (_fieldx*_cy+_cx);
_addfx((int) (_cx+_cy*_fieldx),(int) (1));
if (_sound==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._sp.Play(_s_clickg1,(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));};
return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);};
if (_acbox!=-1 && _acbox!=_fieldx*_cy+_cx) { 
_acbox2 = (int) (_fieldx*_cy+_cx);
// Cells are neighbours when their row and column differences add up to 1; with 6 columns, cells 8
// and 14 (same column, next row) swap, while 5 and 6 give 5 + 1 = 6 because they sit on different
// rows.
_a = (int) (anywheresoftware.b4a.keywords.Common.Floor(_acbox/(double)_fieldx));
_dx = (int) (_acbox-_fieldx*_a);
_dy = (int) (anywheresoftware.b4a.keywords.Common.Floor(_acbox2/(double)_fieldx));
_w = (int) (anywheresoftware.b4a.keywords.Common.Abs(_dx-(_acbox2-_fieldx*_dy))+anywheresoftware.b4a.keywords.Common.Abs(_a-_dy));
if (_w==1) { 
_move(_acbox,_acbox2);
_addfx(_acbox,(int) (1));
_addfx((int) (_fieldx*_cy+_cx),(int) (1));
if (_sound==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._sp.Play(_s_clickg1,(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));};};
// A tap on a cell that is not a neighbour flashes both cells with sheet 2, clears the selection
// and plays the error sound.
if (_w!=1) { 
_addfx(_acbox,(int) (2));
_acbox = (int) (-1);
_acbox2 = (int) (-1);
_addfx((int) (_cx+_cy*_fieldx),(int) (2));
if (_sound==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._sp.Play(_s_error,(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));};};
return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);};
 };
 };
return "";
}
public static String  _panelper_touch(int _action,float _x,float _y) throws Exception{
return "";
}
// Splits the records text on newlines and '@' into name/score pairs and lists the top 20 distinct names.
public static String  _parsrecs(String _sbase) throws Exception{
StringBuilderWrapper _buf = null;
List _allbase = null;
List _dn = null;
List _dres = null;
List _dbase = null;
int _n = 0;
int _i = 0;
int _m = 0;
int _l = 0;
_buf = new StringBuilderWrapper();
_allbase = new List();
_allbase.Initialize();
_buf.Initialize();
{
final int step4 = 1;
final int limit4 = (int) (_sbase.length()-1);
for (_n = (int) (0); (step4 > 0 && _n <= limit4) || (step4 < 0 && _n >= limit4); _n = ((int)(0 + _n + step4))) {
// A newline or '@' ends a token, so "a@5\nb@9" gives a, 5, b, 9.
if ((_sbase.substring(_n,(int) (_n+1))).equals(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))) == false && (_sbase.substring(_n,(int) (_n+1))).equals("@") == false) { 
_buf.Append(_sbase.substring(_n,(int) (_n+1)));};
if ((_sbase.substring(_n,(int) (_n+1))).equals(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))) || (_sbase.substring(_n,(int) (_n+1))).equals("@")) { 
_allbase.Add((Object)(_buf.ToString()));
_buf.Initialize();};
 }
};
// The last token after the final separator is kept, even when it is empty.
_allbase.Add((Object)(_buf.ToString()));
_buf.Initialize();
_dn = new List();
_dres = new List();
_dn.Initialize();
_dres.Initialize();
{
final int step15 = 1;
final int limit15 = (int) (_allbase.getSize()-1);
for (_n = (int) (0); (step15 > 0 && _n <= limit15) || (step15 < 0 && _n >= limit15); _n = ((int)(0 + _n + step15))) {
// Tokens alternate name and score: odd positions counting from 1 go to the names and even ones to
// the scores.
if ((_n+1)%2!=0) { 
_dn.Add(_allbase.Get(_n));};
if ((_n+1)%2==0) { 
_dres.Add(_allbase.Get(_n));};
 }
};
_dbase = new List();
_dbase.Initialize();
_m = 0;
_l = 0;
{
// Sorting by repeated maximum: each outer pass finds the highest remaining score, lists it unless
// there are already 20 rows or the name is already listed, then removes that pair. For
// "a@5\nb@9\na@7" the list becomes "1. b: 9" and "2. a: 7", and a@5 is skipped.
final int step26 = 1;
final int limit26 = (int) (_dres.getSize()-1);
for (_n = (int) (0); (step26 > 0 && _n <= limit26) || (step26 < 0 && _n >= limit26); _n = ((int)(0 + _n + step26))) {
// Scores are compared as numbers, starting from -1.
_m = (int) (-1);
{
final int step28 = 1;
final int limit28 = (int) (_dres.getSize()-1);
for (_i = (int) (0); (step28 > 0 && _i <= limit28) || (step28 < 0 && _i >= limit28); _i = ((int)(0 + _i + step28))) {
if (BA.ObjectToNumber(_dres.Get(_i))>_m) { 
_m = (int) (BA.ObjectToNumber(_dres.Get(_i)));_l = _i;};
 }
};
if (mostCurrent._listrecords.getSize()<20 && _findnickrec(BA.ObjectToString(_dn.Get(_l)),_dbase)==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._listrecords.AddSingleLine(BA.NumberToString(mostCurrent._listrecords.getSize()+1)+". "+BA.ObjectToString(_dn.Get(_l))+": "+BA.ObjectToString(_dres.Get(_l)));
_dbase.Add(_dn.Get(_l));};
_dn.RemoveAt(_l);
_dres.RemoveAt(_l);
 }
};
return "";
}
public static String  _playerstart() throws Exception{
int _tmp = 0;
// Rnd(0, 30) for 3 tracks gives 0 to 29, and dividing by 10 and flooring picks 0, 1 or 2 with
// equal chance.
_tmp = (int) (anywheresoftware.b4a.keywords.Common.Floor(anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (10*_maxtracks))/(double)10));
mostCurrent._mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_tracks[_tmp]);
// Tracks play once, and _gp_tick starts another after one ends.
mostCurrent._mp.setLooping(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._mp.Play();
return "";
}
public static String  _playerstop() throws Exception{
mostCurrent._mp.Stop();
return "";
}
public static String  _process_globals() throws Exception{
// Runs once per process from initializeProcessGlobals.
_gp = new Timer();
return "";
}
public static String  _randomfx(int _f) throws Exception{
int _n = 0;
{
final int step2 = 1;
final int limit2 = (int) (_fieldx-1);
for (_n = (int) (0); (step2 > 0 && _n <= limit2) || (step2 < 0 && _n >= limit2); _n = ((int)(0 + _n + step2))) {
// Rnd(1, 6) gives 1 to 5, so each of the _fieldx cells from index _f onward gets sheet 3 with a
// one-in-five chance.
if (anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (6))==4) { 
_addfx((int) (_n+_f),(int) (3));};
 }
};
return "";
}
public static String  _readsettings() throws Exception{
List _mapsettings = null;
_mapsettings = new List();
_mapsettings.Initialize();
// Entries are read by position, in the order _savesettings writes them: filter, cube count, cube
// speed, sound, music, simple background, nickname.
_mapsettings = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settings");
_filter = BA.ObjectToBoolean(_mapsettings.Get((int) (0)));
_maxback = (int) (BA.ObjectToNumber(_mapsettings.Get((int) (1))));
_backblocksspeed = (int) (BA.ObjectToNumber(_mapsettings.Get((int) (2))));
_sound = BA.ObjectToBoolean(_mapsettings.Get((int) (3)));
_enablemusic = BA.ObjectToBoolean(_mapsettings.Get((int) (4)));
_bcgv = BA.ObjectToBoolean(_mapsettings.Get((int) (5)));
_nickname = BA.ObjectToString(_mapsettings.Get((int) (6)));
mostCurrent._nicknameedit.setText((Object)(_nickname));
return "";
}
// Queues for deletion the runs of three or more equal blocks starting at the cell, rightward and downward.
public static String  _refblock(int _bx) throws Exception{
int _bb = 0;
int _x = 0;
int _y = 0;
int _n = 0;
int _i = 0;
int _h = 0;
int _p = 0;
int[] _bn = null;
_h = 0;
_p = 0;
// The run value is taken from the start cell itself, so the counts _n and _p include it.
_bb = _boxes[_bx];
_bn = new int[(int) (50)];
_y = (int) (anywheresoftware.b4a.keywords.Common.Floor(_bx/(double)_fieldx));
_x = (int) (_bx-_fieldx*_y);
_n = (int) (0);
_i = (int) (0);
{
final int step11 = 1;
final int limit11 = (int) (49);
for (_i = (int) (0); (step11 > 0 && _i <= limit11) || (step11 < 0 && _i >= limit11); _i = ((int)(0 + _i + step11))) {
// Filling with -1 lets the copy loop below run one slot past the run and skip that slot.
_bn[_i] = (int) (-1);
 }
};
_h = (int) (0);
_p = (int) (0);
{
final int step17 = 1;
final int limit17 = (int) (_fieldx-_x-1);
// Scans right from the start cell to the end of the row, counting until the first different value.
for (_i = (int) (0); (step17 > 0 && _i <= limit17) || (step17 < 0 && _i >= limit17); _i = ((int)(0 + _i + step17))) {
if (_h==0) { 
if (_boxes[(int) (_y*_fieldx+(_x+_i))]==_bb) { 
_bn[_n] = (int) (_y*_fieldx+(_x+_i));
_n = (int) (_n+1);
 };
if (_boxes[(int) (_y*_fieldx+(_x+_i))]!=_bb) { 
_h = (int) (1);};
 };
 }
};
// Three or more in a row queue every cell of the run; the loop to _n inclusive reaches the -1
// slot, which is skipped. A run of four is found again from its second cell, so some cells are
// queued twice.
if (_n>2) { 
{
final int step22 = 1;
final int limit22 = _n;
for (_i = (int) (0); (step22 > 0 && _i <= limit22) || (step22 < 0 && _i >= limit22); _i = ((int)(0 + _i + step22))) {
if (_bn[_i]!=-1) { 
mostCurrent._dels.Add((Object)(_bn[_i]));};
 }
};
 };
{
final int step26 = 1;
final int limit26 = (int) (49);
for (_i = (int) (0); (step26 > 0 && _i <= limit26) || (step26 < 0 && _i >= limit26); _i = ((int)(0 + _i + step26))) {
_bn[_i] = (int) (-1);
 }
};
_h = (int) (0);
_p = (int) (0);
{
// The same scan runs downward to the last row.
final int step32 = 1;
final int limit32 = (int) (_fieldy-_y-1);
for (_i = (int) (0); (step32 > 0 && _i <= limit32) || (step32 < 0 && _i >= limit32); _i = ((int)(0 + _i + step32))) {
if (_h==0) { 
if (_boxes[(int) ((_y+_i)*_fieldx+_x)]==_bb) { 
_bn[_p] = (int) ((_y+_i)*_fieldx+_x);
_p = (int) (_p+1);
 };
if (_boxes[(int) ((_y+_i)*_fieldx+_x)]!=_bb) { 
_h = (int) (1);};
 };
 }
};
if (_p>2) { 
{
final int step40 = 1;
final int limit40 = _p;
for (_i = (int) (0); (step40 > 0 && _i <= limit40) || (step40 < 0 && _i >= limit40); _i = ((int)(0 + _i + step40))) {
if (_bn[_i]!=-1) { 
mostCurrent._dels.Add((Object)(_bn[_i]));};
 }
};
 };
return "";
}
public static String  _refmp() throws Exception{
// Shows the multiplier with one decimal: 15 gives x1.5, and a multiple of ten gets ".0" appended.
if (_multiplier%10==0) { 
mostCurrent._mplabel.setText((Object)("x"+BA.NumberToString((_multiplier/(double)10))+".0"));
 }else {
mostCurrent._mplabel.setText((Object)("x"+BA.NumberToString((_multiplier/(double)10))));
 };
return "";
}
public static String  _refnulls() throws Exception{
boolean _c = false;
_c = anywheresoftware.b4a.keywords.Common.False;
// Repeats single drop passes until a pass moves nothing.
while (_c!=anywheresoftware.b4a.keywords.Common.True) {
_c = _refnulls2();
 }
;
return "";
}
// Lets blocks fall into empty cells below them; true when nothing moved.
public static boolean  _refnulls2() throws Exception{
boolean _k = false;
int _a = 0;
int _y = 0;
int _n = 0;
int _x = 0;
_k = anywheresoftware.b4a.keywords.Common.False;
_a = (int) (0);
_y = (int) (0);
_n = (int) (0);
_x = (int) (0);
{
// Here the outer index _y is the column and _x the row, so the cell at row _x and column _y is
// _boxes[_x*_fieldx+_y].
final int step7 = 1;
final int limit7 = (int) (_fieldx-1);
for (_y = (int) (0); (step7 > 0 && _y <= limit7) || (step7 < 0 && _y >= limit7); _y = ((int)(0 + _y + step7))) {
{
final int step8 = 1;
final int limit8 = (int) (_fieldy-1);
for (_x = (int) (0); (step8 > 0 && _x <= limit8) || (step8 < 0 && _x >= limit8); _x = ((int)(0 + _x + step8))) {
// For an empty cell below the top row, the nearest block above moves into it (n = 0 is the empty
// cell itself); a column holding A, empty, empty from the top ends as empty, empty, A in one pass,
// since rows are handled top to bottom.
if (_boxes[(int) (_x*_fieldx+_y)]==0 && _x>0) { 
{
final int step11 = 1;
final int limit11 = _x;
for (_n = (int) (0); (step11 > 0 && _n <= limit11) || (step11 < 0 && _n >= limit11); _n = ((int)(0 + _n + step11))) {
if (_boxes[(int) ((_x-_n)*_fieldx+_y)]!=0) { 
_boxes[(int) (_x*_fieldx+_y)] = _boxes[(int) ((_x-_n)*_fieldx+_y)];
_boxes[(int) ((_x-_n)*_fieldx+_y)] = (int) (0);
_a = (int) (_a+1);
if (true) break;
 };
 }
};
 };
 }
};
 }
};
// True means the field has settled.
if (_a==0) { 
_k = anywheresoftware.b4a.keywords.Common.True;};
if (true) return _k;
return false;
}
/**
 * Counts, without moving anything, the empty cells that have a block somewhere above them, and
 * returns true when it finds none.
 */
public static boolean  _refnulls3() throws Exception{
boolean _k = false;
int _a = 0;
int _y = 0;
int _n = 0;
int _x = 0;
_k = anywheresoftware.b4a.keywords.Common.False;
_a = (int) (0);
_y = (int) (0);
_n = (int) (0);
_x = (int) (0);
{
final int step5 = 1;
final int limit5 = _fieldx;
for (_y = (int) (0); (step5 > 0 && _y <= limit5) || (step5 < 0 && _y >= limit5); _y = ((int)(0 + _y + step5))) {
{
final int step6 = 1;
final int limit6 = _fieldy;
for (_x = (int) (0); (step6 > 0 && _x <= limit6) || (step6 < 0 && _x >= limit6); _x = ((int)(0 + _x + step6))) {
if (_boxes[(int) (_x*_fieldx+_y)]==0 && _x>0) { 
{
final int step9 = 1;
final int limit9 = _x;
for (_n = (int) (0); (step9 > 0 && _n <= limit9) || (step9 < 0 && _n >= limit9); _n = ((int)(0 + _n + step9))) {
if (_boxes[(int) ((_x-_n)*_fieldx+_y)]!=0) { 
_a = (int) (_a+1);
if (true) break;
 };
 }
};
 };
 }
};
 }
};
if (_a==0) { 
_k = anywheresoftware.b4a.keywords.Common.True;};
if (true) return _k;
return false;
}
public static String  _refreshrecords() throws Exception{
httpjob _upl = null;
_upl = new httpjob();
// Downloads the records text, which _jobdone parses under the job name "job"; the list is cleared
// now and refilled when the reply arrives.
_upl._initialize(processBA,"job",main.getObject());
_upl._download("http://records.example/glim/recordsmicro.txt");
mostCurrent._listrecords.Clear();
return "";
}
// Swaps the two selected blocks back after a move that made no match.
public static String  _remove() throws Exception{
int _tmx = 0;
// Undoing the swap also resets the multiplier to x1.0 and enables taps again.
_tmx = _boxes[_acbox];
_boxes[_acbox] = _boxes[_acbox2];
_boxes[_acbox2] = _tmx;
_addfx(_acbox,(int) (2));
_addfx(_acbox2,(int) (2));
_acbox = (int) (-1);
_acbox2 = (int) (-1);
_moved = (int) (0);
_multiplier = (int) (10);
_refmp();
_touchenabled = anywheresoftware.b4a.keywords.Common.True;
if (_sound==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._sp.Play(_s_error,(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));};
return "";
}
public static int  _rndcell() throws Exception{
int _m = 0;
// A random row times the width plus a random column gives any cell from 0 to cells-1 with equal
// chance.
_m = (int) (anywheresoftware.b4a.keywords.Common.Rnd((int) (0),_fieldy)*_fieldx+anywheresoftware.b4a.keywords.Common.Rnd((int) (0),_fieldx));
if (true) return _m;
return 0;
}
public static String  _rndgame_label_click() throws Exception{
if (_sound==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._sp.Play(_s_clickstart,0.4f,0.4f,(int) (1),(int) (0),(float) (1));};
_windowchangeinlong();
_sleep((long) (500));
_abgr = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (180));
_abgg = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (180));
_abgb = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (180));
_bgr = _abgr;
_bgg = _abgg;
_bgb = _abgb;
mostCurrent._acsfback.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(_abgr,_abgg,_abgb));
mostCurrent._menupanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._ingame.setVisible(anywheresoftware.b4a.keywords.Common.True);
_startrandomgame();
_windowchangeout();
return "";
}
public static String  _savesettings() throws Exception{
List _mapsettings = null;
_mapsettings = new List();
_mapsettings.Initialize();
// The order here defines the file layout that _readsettings reads by index.
_mapsettings.Add((Object)(_filter));
_mapsettings.Add((Object)(_maxback));
_mapsettings.Add((Object)(_backblocksspeed));
_mapsettings.Add((Object)(_sound));
_mapsettings.Add((Object)(_enablemusic));
_mapsettings.Add((Object)(_bcgv));
_mapsettings.Add((Object)(_nickname));
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settings",_mapsettings);
return "";
}
// True if any cell starts a run of three or more equal blocks to the right or downward.
public static boolean  _scanbox() throws Exception{
boolean _k = false;
int _bx = 0;
int _bb = 0;
int _y = 0;
int _x = 0;
int _n = 0;
int _i = 0;
int[] _bn = null;
int _h = 0;
int _v = 0;
_k = anywheresoftware.b4a.keywords.Common.False;
_bn = new int[(int) (50)];
{
final int step13 = 1;
final int limit13 = (int) (_fieldx*_fieldy-1);
// Applies the same run test as _refblock to every cell, but keeps only the result and queues
// nothing.
for (_bx = (int) (0); (step13 > 0 && _bx <= limit13) || (step13 < 0 && _bx >= limit13); _bx = ((int)(0 + _bx + step13))) {
_bb = _boxes[_bx];
_y = (int) (anywheresoftware.b4a.keywords.Common.Floor(_bx/(double)_fieldx));
_x = (int) (_bx-_fieldx*_y);
_n = (int) (0);
_h = (int) (0);
{
final int step28 = 1;
final int limit28 = (int) (_fieldx-_x-1);
for (_i = (int) (0); (step28 > 0 && _i <= limit28) || (step28 < 0 && _i >= limit28); _i = ((int)(0 + _i + step28))) {
if (_h==0) { 
if (_boxes[(int) (_y*_fieldx+(_x+_i))]==_bb) { 
_bn[_n] = (int) (_y*_fieldx+(_x+_i));
_n = (int) (_n+1);
 };
if (_boxes[(int) (_y*_fieldx+(_x+_i))]!=_bb) { 
_h = (int) (1);};
 };
 }
};
if (_n>2) { 
_k = anywheresoftware.b4a.keywords.Common.True;
 };
{
final int step41 = 1;
final int limit41 = (int) (49);
for (_i = (int) (0); (step41 > 0 && _i <= limit41) || (step41 < 0 && _i >= limit41); _i = ((int)(0 + _i + step41))) {
_bn[_i] = (int) (0);
 }
};
_v = (int) (0);
_h = (int) (0);
{
final int step47 = 1;
final int limit47 = (int) (_fieldy-_y-1);
for (_i = (int) (0); (step47 > 0 && _i <= limit47) || (step47 < 0 && _i >= limit47); _i = ((int)(0 + _i + step47))) {
if (_h==0) { 
if (_boxes[(int) ((_y+_i)*_fieldx+_x)]==_bb) { 
_bn[_v] = (int) ((_y+_i)*_fieldx+_x);
_v = (int) (_v+1);
 };
if (_boxes[(int) ((_y+_i)*_fieldx+_x)]!=_bb) { 
_h = (int) (1);};
 };
 }
};
if (_v>2) { 
_k = anywheresoftware.b4a.keywords.Common.True;
 };
{
final int step59 = 1;
final int limit59 = (int) (49);
for (_i = (int) (0); (step59 > 0 && _i <= limit59) || (step59 < 0 && _i >= limit59); _i = ((int)(0 + _i + step59))) {
_bn[_i] = (int) (0);
 }
};
 }
};
// Any run resets the eraser or micro clock and its label, to 20 for the eraser and 2 for micro.
if (_k==anywheresoftware.b4a.keywords.Common.True) { 
_timeprst = (int) (0);
if ((_gamemode).equals("MICRO") == false) { 
mostCurrent._labeltimer.setText((Object)("20"));
 }else {
mostCurrent._labeltimer.setText((Object)(2));
 };
 };
if (true) return _k;
return false;
}
public static String  _scanfield() throws Exception{
int _n = 0;
{
final int step2 = 1;
final int limit2 = (int) (_fieldx*_fieldy-1);
for (_n = (int) (0); (step2 > 0 && _n <= limit2) || (step2 < 0 && _n >= limit2); _n = ((int)(0 + _n + step2))) {
// Every cell is tested as the start of a run, then all queued cells are deleted in one pass.
_refblock(_n);
 }
};
_delblocks();
return "";
}
public static String  _setbackcolortarget() throws Exception{
// Channels stay below 180, the same range as the starting colours.
_bgr = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (180));
_bgg = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (180));
_bgb = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (180));
return "";
}
public static String  _setlist_itemclick(int _position,Object _value) throws Exception{
// Each list value names the action to take, which is the opposite of the state shown.
if (_sound==anywheresoftware.b4a.keywords.Common.True && (_value).equals((Object)("back")) == false) { 
mostCurrent._sp.Play(_s_clickup,0.4f,0.4f,(int) (1),(int) (0),(float) (1));};
if ((_value).equals((Object)("cube off"))) { 
_backgroundenabled = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._acsfback.Invalidate();};
if ((_value).equals((Object)("cube on"))) { 
_backgroundenabled = anywheresoftware.b4a.keywords.Common.True;};
if ((_value).equals((Object)("sounds off"))) { 
_sound = anywheresoftware.b4a.keywords.Common.False;};
if ((_value).equals((Object)("sounds on"))) { 
_sound = anywheresoftware.b4a.keywords.Common.True;};
if ((_value).equals((Object)("music off"))) { 
_enablemusic = anywheresoftware.b4a.keywords.Common.False;
_playerstop();};
if ((_value).equals((Object)("music on"))) { 
_enablemusic = anywheresoftware.b4a.keywords.Common.True;
_playerstart();};
if ((_value).equals((Object)("simpbcg off"))) { 
_bcgv = anywheresoftware.b4a.keywords.Common.False;};
if ((_value).equals((Object)("simpbcg on"))) { 
_bcgv = anywheresoftware.b4a.keywords.Common.True;};
// The filter is only passed to the surfaces at startup, so the change shows after a restart.
if ((_value).equals((Object)("gfxf off"))) { 
_filter = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.ToastMessageShow("The game must be restarted",anywheresoftware.b4a.keywords.Common.False);};
if ((_value).equals((Object)("gfxf on"))) { 
_filter = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.ToastMessageShow("The game must be restarted",anywheresoftware.b4a.keywords.Common.False);};
// Settings are written only when the list is left with back.
if ((_value).equals((Object)("back"))) { 
if (_sound==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._sp.Play(_s_clickdown,0.4f,0.4f,(int) (1),(int) (0),(float) (1));};
mostCurrent._setlist.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._menupanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
_savesettings();
 };
// The list is rebuilt so the toggled row shows its new state.
_settingsinit();
return "";
}
public static String  _settings_label_click() throws Exception{
if (_sound==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._sp.Play(_s_clickup,0.4f,0.4f,(int) (1),(int) (0),(float) (1));};
mostCurrent._menupanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
_settingsinit();
mostCurrent._setlist.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _settingsinit() throws Exception{
mostCurrent._setlist.Clear();
if (_sound==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._setlist.AddSingleLine2("SOUNDS: ON","sounds off");}else {
mostCurrent._setlist.AddSingleLine2("SOUNDS: OFF","sounds on");};
if (_enablemusic==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._setlist.AddSingleLine2("MUSIC: ON","music off");}else {
mostCurrent._setlist.AddSingleLine2("MUSIC: OFF","music on");};
if (_filter==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._setlist.AddSingleLine2("GRAPHICS FILTER: ON","gfxf off");}else {
mostCurrent._setlist.AddSingleLine2("GRAPHICS FILTER: OFF","gfxf on");};
if (_backgroundenabled==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._setlist.AddSingleLine2("BACKGROUND CUBES: ON","cube off");}else {
mostCurrent._setlist.AddSingleLine2("BACKGROUND CUBES: OFF","cube on");};
if (_bcgv==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._setlist.AddSingleLine2("SIMPLE BACKGROUND: ON","simpbcg off");}else {
mostCurrent._setlist.AddSingleLine2("SIMPLE BACKGROUND: OFF","simpbcg on");};
mostCurrent._setlist.AddSingleLine2("BACK","back");
return "";
}
// Slowly zooms the logo, then fades to the menu.
public static String  _showlogo() throws Exception{
double _a = 0;
double _b = 0;
double _c = 0;
double _k = 0;
double _d = 0;
double _q = 0;
int _n = 0;
// The zoom keeps the logo centred: each step moves the top-left corner out by a 3000th of the size
// and grows the size by twice that, so a 720 px logo widens by 0.48 px per step, about 48 px over
// the 101 steps of 30 ms.
_a = mostCurrent._imagelogo.getTop();
_b = mostCurrent._imagelogo.getLeft();
_c = mostCurrent._imagelogo.getHeight();
_k = mostCurrent._imagelogo.getWidth();
_d = mostCurrent._imagelogo.getWidth()/(double)3000;
_q = mostCurrent._imagelogo.getHeight()/(double)3000;
_windowchangeout();
mostCurrent._panellogo.BringToFront();
{
final int step10 = 1;
final int limit10 = (int) (100);
for (_n = (int) (0); (step10 > 0 && _n <= limit10) || (step10 < 0 && _n >= limit10); _n = ((int)(0 + _n + step10))) {
_sleep((long) (30));
_a = _a-_q;
_b = _b-_d;
_c = _c+2*_q;
_k = _k+2*_d;
mostCurrent._imagelogo.setTop((int) (_a));
mostCurrent._imagelogo.setLeft((int) (_b));
mostCurrent._imagelogo.setHeight((int) (_c));
mostCurrent._imagelogo.setWidth((int) (_k));
 }
};
// Fades to white, hides the logo, then fades back into the menu.
_windowchangein();
mostCurrent._panellogo.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelper.SendToBack();
mostCurrent._panelper.setVisible(anywheresoftware.b4a.keywords.Common.False);
_windowchangeout();
return "";
}
// Busy-waits for the given milliseconds while still processing UI events.
public static String  _sleep(long _ms) throws Exception{
long _now = 0L;
_now = DateTime.getNow();
// DoEvents lets queued messages such as touches and timer ticks be handled during the wait, so
// other handlers can run in the middle of the caller.
while (!(DateTime.getNow()>_now+_ms)) {
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
;
return "";
}
public static String  _startcustomgame() throws Exception{
// Fixed variety: _cbl is the variety minus 1, and _minblocks is chosen so _maxboxcount stays
// within _maxboxres; variety 9 with _maxboxres 11 gives _cbl 8 and _minblocks 1 to 3.
if ((_cg_vob).equals("auto") == false) { 
_cbl = (int) (Double.parseDouble(_cg_vob)-1);
_minblocks = anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (_maxboxres+1-_cbl));
 };
// Auto variety starts with four kinds, 1 to 4, and _gp_tick adds more as play goes on.
if ((_cg_vob).equals("auto")) { 
_cbl = (int) (3);
_minblocks = (int) (1);
 };
_maxboxcount = (int) (_minblocks+_cbl);
if ((_cg_fieldsize).equals("micro")) { 
_createfield((int) (4),(int) (4));};
if ((_cg_fieldsize).equals("small")) { 
_createfield((int) (5),(int) (6));};
if ((_cg_fieldsize).equals("medium")) { 
_createfield((int) (6),(int) (8));};
if ((_cg_fieldsize).equals("big")) { 
_createfield((int) (7),(int) (9));};
if ((_cg_fieldsize).equals("bigger")) { 
_createfield((int) (8),(int) (11));};
if ((_cg_fieldsize).equals("biggest")) { 
_createfield((int) (9),(int) (14));};
if ((_cg_fieldsize).equals("greatest")) { 
_createfield((int) (11),(int) (17));};
if ((_cg_fieldsize).equals("epic")) { 
_createfield((int) (15),(int) (21));};
if ((_cg_fieldsize).equals("random")) { 
// A random size is 5 to 11 columns and 5 to 16 rows.
_createfield(anywheresoftware.b4a.keywords.Common.Rnd((int) (5),(int) (12)),anywheresoftware.b4a.keywords.Common.Rnd((int) (5),(int) (17)));};
_acbox = (int) (-1);
_acbox2 = (int) (-1);
_touchenabled = anywheresoftware.b4a.keywords.Common.False;
_moved = (int) (0);
_deltimer = (int) (0);
_score = (int) (0);
_multiplier = (int) (10);
mostCurrent._labelscore.setText((Object)("0"));
mostCurrent._mplabel.setText((Object)("x1.0"));
mostCurrent._labeltimer.setText((Object)("20"));
// Each start sets _gametime to -3000 so _gp_tick first fills the field.
_gametime = (int) (-3000);
_timeprst = (int) (0);
_screen = "game";
_gamemode = "CUSTOM";
if ((_cg_eraser).equals("yes")) { 
_g_rnd = anywheresoftware.b4a.keywords.Common.True;}
else {
_g_rnd = anywheresoftware.b4a.keywords.Common.False;};
// The eraser timer label is shown only when the eraser is on.
mostCurrent._labeltimer.setVisible(_g_rnd);
if ((_cg_score).equals("no")) { 
mostCurrent._labelscore.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._mplabel.setVisible(anywheresoftware.b4a.keywords.Common.False);};
if ((_cg_score).equals("yes")) { 
mostCurrent._labelscore.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._mplabel.setVisible(anywheresoftware.b4a.keywords.Common.True);};
return "";
}
public static String  _startdel() throws Exception{
// Cancels any pending swap check, deletes the queued runs and clears the selection.
_moved = (int) (0);
_scanfield();
_acbox = (int) (-1);
_acbox2 = (int) (-1);
return "";
}
public static String  _startengine() throws Exception{
_gp.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _startgame() throws Exception{
// Sets _maxboxcount to 4 to 8 and resets the round state; unlike the other start methods it
// enables taps at once and leaves the field size as it is.
_maxboxcount = anywheresoftware.b4a.keywords.Common.Rnd((int) (4),(int) (9));
_creategamebox();
_acbox = (int) (-1);
_acbox2 = (int) (-1);
_touchenabled = anywheresoftware.b4a.keywords.Common.True;
_moved = (int) (0);
_deltimer = (int) (0);
_score = (int) (0);
_gametime = (int) (-3000);
return "";
}
public static String  _startmicrogame() throws Exception{
_cbl = (int) (3);
// With _cbl at 3, the micro field uses four consecutive kinds, starting at a random value that
// keeps the top kind within _maxboxres.
_minblocks = anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (_maxboxres+1-_cbl));
_maxboxcount = (int) (_minblocks+_cbl);
_createfield((int) (4),(int) (4));
_acbox = (int) (-1);
_acbox2 = (int) (-1);
_touchenabled = anywheresoftware.b4a.keywords.Common.False;
_moved = (int) (0);
_deltimer = (int) (0);
_score = (int) (0);
// The text copy starts at "0" so _addscore can parse it and add to it.
_strscore = BA.NumberToString(0);
_multiplier = (int) (10);
mostCurrent._labelscore.setText((Object)("0"));
mostCurrent._mplabel.setText((Object)("x1.0"));
mostCurrent._labeltimer.setText((Object)("2"));
_gametime = (int) (-3000);
_timeprst = (int) (0);
_gamemode = "MICRO";
_screen = "game";
_g_rnd = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._labeltimer.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._labelscore.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._mplabel.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _startrandomgame() throws Exception{
// Random variety of 5 to 9 kinds (_cbl 4 to 8) and a random field of 5 to _maxboxres columns and 5
// to 16 rows.
_cbl = anywheresoftware.b4a.keywords.Common.Rnd((int) (4),(int) (9));
_minblocks = anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (_maxboxres+1-_cbl));
_maxboxcount = (int) (_minblocks+_cbl);
_createfield(anywheresoftware.b4a.keywords.Common.Rnd((int) (5),(int) (_maxboxres+1)),anywheresoftware.b4a.keywords.Common.Rnd((int) (5),(int) (17)));
_acbox = (int) (-1);
_acbox2 = (int) (-1);
_touchenabled = anywheresoftware.b4a.keywords.Common.False;
_moved = (int) (0);
_deltimer = (int) (0);
_score = (int) (0);
_multiplier = (int) (10);
mostCurrent._labelscore.setText((Object)("0"));
mostCurrent._mplabel.setText((Object)("x1.0"));
mostCurrent._labeltimer.setText((Object)("20"));
_gametime = (int) (-3000);
_timeprst = (int) (0);
_gamemode = "RANDOM";
_screen = "game";
_g_rnd = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._labeltimer.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._labelscore.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._mplabel.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _uplclient_responsesuccess(HttpClientWrapper.HttpResponeWrapper _response,int _taskid) throws Exception{
// A completed upload shows a toast, releases the response and reloads the records list.
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Complete",anywheresoftware.b4a.keywords.Common.True);
_response.Release();
_refreshrecords();
return "";
}
public static String  _windowchangein() throws Exception{
int _a = 0;
// Fade in: the alpha rises in steps of 5 over 51 steps of 1 ms plus event handling, then is forced
// fully opaque.
mostCurrent._panelper.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (250),(int) (250),(int) (250)));
mostCurrent._panelper.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panelper.BringToFront();
{
final int step5 = 1;
final int limit5 = (int) (50);
for (_a = (int) (0); (step5 > 0 && _a <= limit5) || (step5 < 0 && _a >= limit5); _a = ((int)(0 + _a + step5))) {
mostCurrent._panelper.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (_a*5),(int) (250),(int) (250),(int) (250)));
_sleep((long) (1));
 }
};
mostCurrent._panelper.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (250),(int) (250),(int) (250)));
return "";
}
public static String  _windowchangeinlong() throws Exception{
int _a = 0;
// The same fade with 15 ms steps, so it takes at least about 0.77 s.
mostCurrent._panelper.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (250),(int) (250),(int) (250)));
mostCurrent._panelper.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panelper.BringToFront();
{
final int step5 = 1;
final int limit5 = (int) (50);
for (_a = (int) (0); (step5 > 0 && _a <= limit5) || (step5 < 0 && _a >= limit5); _a = ((int)(0 + _a + step5))) {
mostCurrent._panelper.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (_a*5),(int) (250),(int) (250),(int) (250)));
_sleep((long) (15));
 }
};
mostCurrent._panelper.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (250),(int) (250),(int) (250)));
return "";
}
public static String  _windowchangeout() throws Exception{
int _a = 0;
// Fade out: the alpha drops from 250 by 20 per step to 10 over 13 steps, then the panel is sent to
// the back and hidden so the views below it can be reached.
mostCurrent._panelper.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panelper.BringToFront();
{
final int step3 = 1;
final int limit3 = (int) (12);
for (_a = (int) (0); (step3 > 0 && _a <= limit3) || (step3 < 0 && _a >= limit3); _a = ((int)(0 + _a + step3))) {
mostCurrent._panelper.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (250-_a*20),(int) (250),(int) (250),(int) (250)));
_sleep((long) (1));
 }
};
mostCurrent._panelper.SendToBack();
mostCurrent._panelper.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
}
