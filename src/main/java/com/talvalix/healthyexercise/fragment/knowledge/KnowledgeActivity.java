/*
 * Displays one of nine fixed Chinese texts about exercise, picked by the integer "type" intent
 * extra, under a title taken from the "title" extra, and can also show an interstitial ad. setView
 * reads both extras and binds the views, so setData depends on setView having run first for type
 * and tvKnowledgeDes to be set. When LCAppcation allows ads, setView builds a listener-equipped
 * ATInterstitial for LCAppcation.interstitialAdId and registers that same id with
 * ATInterstitialAutoAd. Two seconds later it enters the scenario and shows the ad through the
 * auto-ad API if the instance reports ready. onDestroy cancels that delayed task, unregisters the
 * placement ids this screen added and detaches the instance's listeners.
 */
package com.talvalix.healthyexercise.fragment.knowledge;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialAutoAd;
import com.anythink.interstitial.api.ATInterstitialAutoEventListener;
import com.anythink.interstitial.api.ATInterstitialAutoLoadListener;
import com.anythink.interstitial.api.ATInterstitialExListener;
import com.hfd.common.base.BaseActivity;
import com.talvalix.healthyexercise.LCAppcation;
import com.talvalix.healthyexercise.MainActivity;
import com.talvalix.healthyexercise.R;
import com.talvalix.healthyexercise.ad.base.GgBaseActivity;
import com.talvalix.healthyexercise.ad.util.SDKUtil;

import java.util.HashMap;
import java.util.Map;

public class KnowledgeActivity extends BaseActivity {
    /**
     * Both the field default and the getIntExtra fallback are 0, so a missing extra shows the
     * first text. A value outside 0 to 8 matches no case in setData, and the text view keeps its
     * layout content.
     */
    private int type = 0;
    private ImageView ivBack;
    private TextView tvKnowledgeDes;
    private static final String TAG = "KnowledgeActivity";

    @Override
    protected void setView() {
        type = getIntent().getIntExtra("type", 0);
        // Null when the launching intent carries no "title" extra.
        String title = getIntent().getStringExtra("title");
        ivBack = fvbi(R.id.iv_back);
        TextView tvTitle = fvbi(R.id.tv_title);
        tvKnowledgeDes = fvbi(R.id.tv_knowledge_des);
        
        tvTitle.setText(title);

        // If this check fails, no ad objects are created, mInterstitialAd stays null, and the map
        // stays empty, so onDestroy has nothing to release.
        if (LCAppcation.getInstance().isShowAd(2)) {
            // This must run before the delayed task below, which calls mInterstitialAd.isAdReady()
            // without a null check.
            initCpInterstitialAd();
            initCpAutoLoad();
            isCpAdReady();
            // Show the interstitial after a short delay if it is ready by then
            adHandler.postDelayed(() -> {
                // The scenario "interstitial_ad_show_1" is the same id that getCpATShowConfig
                // passes when showing, so entry and show are recorded under one scenario.
                ATInterstitial.entryAdScenario(LCAppcation.interstitialAdId, "interstitial_ad_show_1");
                // Readiness is read from the ATInterstitial instance, while the show goes through
                // ATInterstitialAutoAd for the same placement id. If the instance is not ready at
                // the two-second mark, nothing is shown and no retry is scheduled.
                if (mInterstitialAd.isAdReady()) {
                    showCpAd();
                }
            },2000);
        }
    }

    @Override
    protected void setData() {
      // Each case replaces the whole text, with "\n" separating paragraphs, and there is no
      // default branch.
      switch (type) {
          case 0:
              // Case 0 covers safety rules before and during exercise and handling of sports
              // injuries, including the RICE steps for sprains.
              tvKnowledgeDes.setText("恒常运动对身体和心理各方面都有益处，不过，长者们应留意一些运动安全守则，避免意外发生。\n" +
                      "\n" +
                      "运动前须知\n" +
                      "避免于太饱或太饿时做运动。不应空腹做运动，特别紧记要吃早餐，以免体力不支。游泳前不要喝过多饮料，以免因呕吐而导致哽塞。\n" +
                      "穿着舒适和厚薄适中的运动衣服和鞋袜。选择尺码适合、鞋面柔软、鞋底可防滑和可减低震荡的运动鞋。\n" +
                      "带备足够的水分以补充身体水分的流失。\n" +
                      "注意天气的转变，以免着凉或中暑。\n" +
                      "运动前，应进行五至十分钟的热身及最少十分钟的伸展运动，以减低受伤的机会。\n" +
                      "运动后，亦应作五至十分钟缓和及最少十分钟的伸展运动，使身体逐渐回复静止的状态。\n" +
                      "运动注意事项\n" +
                      "要了解自己的体质，选择合适的运动种类及运动量，而且要量力而为，不要勉强做过分剧烈的运动。\n" +
                      "如患有急性病征，例如发烧或剧痛，就不要勉强做运动。\n" +
                      "慢性病患者，如高血压、糖尿病、心脏病、关节炎等，在开始新运动计划或增加运动强度前，请先向医生或物理治疗师查询。\n" +
                      "运动时，如有头晕、气喘、心翳、作呕、作闷或痛楚增加等情况，应立即停止并及早求诊。\n" +
                      "参与较长时间的运动如远足时，要不时补充透过汗水流失的水分，不要等到口渴才喝水。\n" +
                      "运动时，要保持自然呼吸，不应闭气。\n" +
                      "运动期间要有适当的休息，以免运动过度。\n" +
                      "运动应由低运动量开始并根据自己的身体状况循序渐进地增加运动量。\n" +
                      "与朋友一起运动，结伴同行，既增加乐趣，又可互相鼓励和照顾。\n" +
                      "运动创伤的处理方法\n" +
                      "当遇到受伤情况时，例如扭伤，要立即停止进行中的运动，以免加深患处伤势。\n" +
                      "保持冷静，并于安全的地方休息。\n" +
                      "若运动时抽筋，可将肌肉轻轻伸展并加以按摩，以减轻痛楚；伸展肌肉时，避免弹震或过度用力。\n" +
                      "扭伤的正确处理方法是「RICE」，包括：\n" +
                      "R休息 (REST)\n" +
                      "I冰敷 (ICE)\n" +
                      "C包扎 (用弹性绷带稳固地轻轻包扎COMPRESSION)\n" +
                      "E 把受伤部位托高 (ELEVATION)，可控制肿胀。\n" +
                      "切忌大力按摩，致令伤势恶化。\n" +
                      "若受伤后感到剧痛，受伤部位急速肿胀，有严重瘀伤、关节不能活动或变形，均有可能是骨折或其他严重创伤的症状，应尽快求诊。");
              break;
          case 1:
              // Case 1 is winter exercise: running, climbing, badminton, cycling and aerobics,
              // each under a numbered heading.
              tvKnowledgeDes.setText("寒冬已至，天气寒冷，冬季体育锻炼也不可松懈。经常锻炼身体，既可以提高人体免疫力，也可以帮助身体塑形，可谓一举两得。冬季的锻炼方法有很多，关键是要选择合适自己的项目并科学地坚持下去。\n" +
                      "\n" +
                      "冬季健身要根据自己的体质和爱好，选择慢跑，爬山，球类运动等适合在冬季进行的运动。运动量与夏季相比可适当增大，运动时间可加长，但要注意循序渐进。\n" +
                      "\n" +
                      "1.跑步\n" +
                      "\n" +
                      "跑步是目前最佳的有氧运动，它能增强血液循环，改善心脏功能，改善脑的血液供应和脑细胞的氧供应，减轻脑动脉硬化，使大脑能更有效的工作。特别对于中老年人来说，跑步每次不少于40分钟，速度以中速或慢跑为主。\n" +
                      "\n" +
                      "2.爬山\n" +
                      "\n" +
                      "冬季季节空气温度随着山坡高度的上升而递减，加之早晚温差大，这时爬山，还可使人的体温调节机制不断处于紧张状态，从而提高人体对环境变化的适应能力。另外，爬山对心肺功能的锻炼效果更佳。登高速度要缓慢，上下山时可通过增减衣服，达到适应温度。\n" +
                      "\n" +
                      "3.羽毛球\n" +
                      "\n" +
                      "相比室外运动，这种室内运动让人感觉舒适，但不要小看它的运动效果，据有关数据显示，一场正规的羽毛球比赛，比赛强度可以比篮球赛还要大。运动前准备活动至关重要，避免受伤。\n" +
                      "\n" +
                      "4.自行车\n" +
                      "\n" +
                      "自行车骑行能预防大脑老化，提高心肺功能，锻炼下肢肌力和增强全身耐力。骑行自行车对内器官的耐力锻炼效果与游泳和跑步相同。此项运动不仅使下肢髋、膝、踝3对关节和26对肌肉受益，而且还可使颈，背，臂，腹股沟，臀部等处的肌肉得到锻炼。\n" +
                      "\n" +
                      "5.健身操\n" +
                      "\n" +
                      "冬季餐后，缺乏运动，使得脂肪囤积，健身操可以针对局部塑形，还可以改善肠道消化功能，随着节奏感十足的音乐，在不断变换的动作中燃烧脂肪，即使运动很长时间你也不会感到无聊。\n" +
                      "\n" +
                      "以上这些运动都是适合在冬季锻炼的，锻炼前要穿合适的衣服，做好热身运动，体温逐渐升高，方可脱掉衣服，锻炼应穿温暖轻柔的服装，松紧适中，大家根据自己的喜好选择适合自己的运动锻炼起来吧！");
              break;
          case 2:
              // Case 2 is summer exercise advice, given as six numbered tips.
              tvKnowledgeDes.setText("国际奥林匹克日，该节日的设立是为了鼓励世界上所有的人，不分性别、年龄或体育技能的高低，都能参与到体育活动中来。今天你运动了吗？关于夏日健康运动，你又知道多少？\n" +
                      "\n" +
                      "党的十九大报告提出“把人民健康置于优先发展战略位置”，全面推进健康中国建设，让人人享有健康美好生活，已成为国家战略。体育运动发展不仅展现了一个国家的国力，更让普通百姓感受到了运动带来的健康和美好。\n" +
                      "俗话说“冬练三九，夏练三伏”，现在正值夏季，泳池、球场、公园里出现了越来越多的运动身影。进入炎炎夏日，人们如何在保证锻炼的同时，度过一个健康安全充满活力的夏季呢？\n" +
                      "\n" +
                      "1、夏日在外运动，一定要穿吸汗的服装，再多备一套衣服用于运动后更换；\n" +
                      "2、运动时间段，早上6时至9时适宜晨跑，但不宜进行剧烈运动，盲目运动，不仅会影响一整天的精神状态，还会增加血栓形成的风险；\n" +
                      "3、避免高温下运动，上午10时到下午3时是每天最热时段，最好在室内锻炼。夏季锻炼要保持短时间，低强度运动量，不宜进行长时间运动；\n" +
                      "4、黄昏是理想的锻炼时间，人体的应激能力、运动状态都是一天中的巅峰；\n" +
                      "5、运动前热身和运动后的放松都很重要，以米狗筋膜枪J16为例，运动前使用筋膜枪，可让身体更好地激活，更快地进入运动状态。运动后使用，能够大大改善肌肉血液循环，降低血液中的乳酸含量，从而减缓疲劳和运动损伤；\n" +
                      "6、夏日炎热，出汗量大，体内水与电解质丢失较多，容易造成身体脱水后电解质失衡，建议运动中饮用低聚糖的运动饮料。运动后，多补充一些碳水化合物和蛋白质、水果等食物，有助身体恢复。\n" +
                      "中国已成功举办了2008年北京夏奥会，2022年北京冬奥会，为全球奥林匹克事业作出了巨大的贡献。“两个奥运”不仅永载史册，更让全民运动在中国得到了全面普及，推动了全民健身与全民健康的深度融合。");
              break;
          case 3:
              // Case 3 is about drinking too much water during hard exercise.
              tvKnowledgeDes.setText("剧烈运动中，身体中的盐会以大量汗水的形式排出体外。过量饮水会降低血液渗透压，破坏体内水盐代谢平衡，影响人体正常生理功能，甚至出现肌肉痉挛。由于运动的时候，会增加心跳和呼吸频率来增加血液和氧气，以满足运动锻炼的需要。然而，大量的饮水会使肠胃膨胀和充盈，阻碍膈肌的活动，影响正常的呼吸；同时血液循环的增加也会增加心脏的负担，不仅对运动有害，而且还对心脏有害。");
              break;
          case 4:
              // Case 4 is about exercising right after eating or drinking alcohol.
              tvKnowledgeDes.setText("进食以后，更多的血液需要流向胃肠道，来帮助食物消化和养分的吸收。如果在这个时候参加运动，会导致血液流到四肢，阻碍胃肠道的消化功能，长时间进餐后运动会引起一些疾病产生。体质弱的人群饭后血液会出现下降，称作餐后低血压，外出进行运动的时候常常容易摔倒。长期饭后运动和锻炼容易患上盲肠炎或阑尾炎。饮酒以后尽量避免进行游泳和其他的体育运动。");
              break;
          case 5:
              // Case 5 is about choosing where to exercise.
              tvKnowledgeDes.setText("由于运动的基本功能是通过呼吸从外界摄入大量新鲜氧气，以满足健康的需求，故运动前一定要选择好地点，以平坦开阔，空气新鲜的公园、河滩、体育场等处最佳。");
              break;
          case 6:
              // Case 6 is about emotions and exercise.
              tvKnowledgeDes.setText("运动不仅是身体的锻炼，也是心理的锻炼。当你生气、悲伤时，不要到运动场上去发泄。运动医学专家的解释是：人的情绪直接影响着身体的生理机能，而情绪的变化又产生于大脑深部，并扩散到全身，在心脏及其他 器官上留下痕迹，这种痕迹将影响人体机能的健康。");
              break;
          case 7:
              // Case 7 is about the amount of exercise. Its heart-rate rule works out, for a
              // 40-year-old, to 220 − 40 = 180, so 60% to 70% gives 108 to 126 beats per minute.
              tvKnowledgeDes.setText("运动量过小达不到锻炼的效果，过大则容易造成疲劳甚至损伤，应根据自己的年龄、体质和锻炼基础选择合适的运动量。一般成年人每周进行150至300分钟中等强度的有氧运动较为适宜，可分散在一周的多数日子里进行。运动强度可以用心率来估计，中等强度时心率约为（220－年龄）的60%至70%，也可以运动中能说话但不能唱歌为宜。运动后稍感疲劳，休息后很快恢复，食欲和睡眠良好，说明运动量合适；如果运动后长时间疲乏、心慌、失眠或食欲下降，说明运动量过大，应当适当减少。");
              break;
          case 8:
              // Case 8 lists seven numbered safety rules for track, field, gymnastics and ball
              // sports.
              tvKnowledgeDes.setText("1.短跑等项目要按照规定的跑道进行，不能串跑道。这不仅仅是竞赛的要求，也是安全的保障。特别是快到终点冲刺时，更要遵守规则，因为这时人身体的冲力很大，精力又集中在竞技之中，思想上毫无戒备，一旦相互绊倒，就可能严重受伤。\n" +
                      "2.跳远时，必须严格按老师或专业教练的指导助跑、起跳。起跳前前脚要踏中木制的起跳板，起跳后要落入沙坑之中。这不仅是跳远训练的技术要领，也是保护身体安全的必要措施。\n" +
                      "3.在进行投掷训练时，如投手榴弹、铅球、铁饼、标枪等，一定要按老师的口令进行，令行禁止，不能有丝毫的马虎。这些体育器材有的坚硬沉重，有的前端装有尖利的金属头，如果擅自行事，就有可能击中他人或者自己被击中，造成受伤，甚至发生生命危险。\n" +
                      "4.在进行单、双杠和跳高训练时，器械下面必须准备好厚度符合要求的垫子，如果直接跳到坚硬的地面上，会伤及腿部关节或后脑。做单、双杠动作时，要采取各种有效的方法，使双手握杠时不打滑，避免从杠上摔下来，使身体受伤。\n" +
                      "5.在做跳马、跳箱等跨越训练时，器械前要有跳板，器械后要有保护垫，同时要有其他成年人在器械旁站立保护。\n" +
                      "6.前后滚翻、俯卧撑、仰卧起坐等垫上运动的项目，做动作时要严肃认真，不能打闹，以免发生扭伤。\n" +
                      "7.参加篮球、足球等项目的训练时，要学会保护自己，也不要在争抢中蛮干而伤及他人。在这些争抢激烈的运动中，自觉遵守竞赛规则对于安全是很重要的。");
              break;
      }
    }

    @Override
    protected void setClick() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing the screen leads to onDestroy, which cancels any pending ad show.
                finish();
            }
        });
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_knowledge;
    }

    /**
     * Created during construction on the main thread with no Looper argument, so the delayed ad
     * task runs on the main thread.
     */
    private final Handler adHandler = new Handler();
    private ATInterstitial mInterstitialAd;

    /**
     * The keys are placement ids this screen registered for auto-loading. The value is always true
     * and only the keys are read, by onDestroy.
     */
    private final Map<String, Boolean> mCpAutoLoadPlacementIdMap = new HashMap<>();
    /**
     * Initializes the SDK through SDKUtil on each call, then gives up if initCpInterstitialAd has
     * not created the instance. Otherwise it sets the custom native renderer and an empty
     * local-extra map before loading.
     */
    private void loadCpAd() {
        SDKUtil.initSDK(this);
        if (mInterstitialAd == null) {
            return;
        }
        Map<String, Object> localExtra = new HashMap<>();
        mInterstitialAd.setNativeAdCustomRender(new GgBaseActivity.NativeAdCustomRender(this));
        mInterstitialAd.setLocalExtra(localExtra);
        mInterstitialAd.load();
    }
    /**
     * Only logs auto-load success or failure for a placement; it does not trigger a show.
     */
    private final ATInterstitialAutoLoadListener autoLoadListener = new ATInterstitialAutoLoadListener() {
        @Override
        public void onInterstitialAutoLoaded(String placementId) {
            Log.i(TAG, "PlacementId:" + placementId + ": onInterstitialAutoLoaded");
        }

        @Override
        public void onInterstitialAutoLoadFail(String placementId, AdError adError) {
            Log.i(TAG, "PlacementId:" + placementId + ": onInterstitialAutoLoadFail:\n" + adError.getFullErrorInfo());

        }
    };
    /**
     * Queries the auto-ad API for the shared placement id; setView calls it right after that id is
     * registered.
     */
    private void isCpAdReady() {
        ATInterstitialAutoAd.isAdReady(LCAppcation.interstitialAdId);
    }
//showCpAd
    private void showCpAd() {
        // Uses the scenario config from getCpATShowConfig and autoCpEventListener, and attaches a
        // fresh revenue listener instance on each call.
        ATInterstitialAutoAd.show(this, LCAppcation.interstitialAdId,getCpATShowConfig(), autoCpEventListener, new GgBaseActivity.AdRevenueListenerImpl());
    }
    /**
     * Every callback logs, and only onInterstitialAdShow also forwards the ad info to
     * MainActivity.reportInfo.
     */
    private final ATInterstitialAutoEventListener autoCpEventListener = new ATInterstitialAutoEventListener() {

        @Override
        public void onInterstitialAdClicked(ATAdInfo entity) {
            Log.i(TAG, "onInterstitialAdClicked:" + entity.toString());
        }

        @Override
        public void onInterstitialAdShow(ATAdInfo entity) {
            Log.i(TAG, "onInterstitialAdShow1111111111:" + entity.toString());
            // Reports only on show, not on click or close.
            MainActivity.reportInfo(entity);
        }


        @Override
        public void onInterstitialAdClose(ATAdInfo entity) {
            Log.i(TAG, "onInterstitialAdClose:" + entity.toString());
        }

        @Override
        public void onInterstitialAdVideoStart(ATAdInfo entity) {
            Log.i(TAG, "onInterstitialAdVideoStart:" + entity.toString());
        }

        @Override
        public void onInterstitialAdVideoEnd(ATAdInfo entity) {
            Log.i(TAG, "onInterstitialAdVideoEnd:" + entity.toString());
        }

        @Override
        public void onInterstitialAdVideoError(AdError errorCode) {
            Log.i(TAG, "onInterstitialAdVideoError:" + errorCode.getFullErrorInfo());
        }

        @Override
        public void onDeeplinkCallback(ATAdInfo adInfo, boolean isSuccess) {
            Log.i(TAG, "onDeeplinkCallback:" + "\n" + adInfo.toString() + "| isSuccess:" + isSuccess);

        }

        @Override
        public void onDownloadConfirm(Context context, ATAdInfo adInfo, ATNetworkConfirmInfo networkConfirmInfo) {
            Log.i(TAG, "onDownloadConfirm:" + "\n" + adInfo.toString());

        }
    };
    /**
     * Binds the instance to this activity and the application's interstitial placement id, then
     * attaches revenue, ad and source-status listeners. Every callback of the ad listener set here
     * only logs.
     */
    private void initCpInterstitialAd() {
        mInterstitialAd = new ATInterstitial(this, LCAppcation.interstitialAdId);
        mInterstitialAd.setAdRevenueListener(new GgBaseActivity.AdRevenueListenerImpl());
        mInterstitialAd.setAdListener(new ATInterstitialExListener() {
            @Override
            public void onDeeplinkCallback(ATAdInfo adInfo, boolean isSuccess) {
                Log.i(TAG, "onDeeplinkCallback:" + adInfo.toString() + "--status:" + isSuccess);
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo adInfo, ATNetworkConfirmInfo networkConfirmInfo) {
                Log.i(TAG, "onDownloadConfirm: adInfo=" + adInfo.toString());
            }

            @Override
            public void onInterstitialAdLoaded() {
                Log.i(TAG, "onInterstitialAdLoaded");
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                Log.i(TAG, "onInterstitialAdLoadFail:\n" + adError.getFullErrorInfo());
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo entity) {
                Log.i(TAG, "onInterstitialAdClicked:\n" + entity.toString());
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo entity) {
                Log.i(TAG, "onInterstitialAdShow:\n" + entity.toString());
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo entity) {
                Log.i(TAG, "onInterstitialAdClose:\n" + entity.toString());
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo entity) {
                Log.i(TAG, "onInterstitialAdVideoStart:\n" + entity.toString());
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo entity) {
                Log.i(TAG, "onInterstitialAdVideoEnd:\n" + entity.toString());
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                Log.i(TAG, "onInterstitialAdVideoError:\n" + adError.getFullErrorInfo());

            }
        });
        mInterstitialAd.setAdSourceStatusListener(new GgBaseActivity.ATAdSourceStatusListenerImpl());
    }

    private void initCpAutoLoad() {
        // The auto-load listener is handed over at init, before the placement id is added on the
        // following lines.
        ATInterstitialAutoAd.init(this, null, autoLoadListener);
        String placementId = LCAppcation.interstitialAdId;
        // Recording the id lets onDestroy remove exactly the ids this screen added. Calling it
        // again with the same id just overwrites the same key.
        mCpAutoLoadPlacementIdMap.put(placementId, true);
        ATInterstitialAutoAd.addPlacementId(placementId);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // A pending interstitial check is dropped with the screen.
        adHandler.removeCallbacksAndMessages(null);
        // Unregisters each recorded placement id from auto-loading when the screen goes away.
        for (Map.Entry<String, Boolean> entry : mCpAutoLoadPlacementIdMap.entrySet()) {
            ATInterstitialAutoAd.removePlacementId(entry.getKey());
        }

        // mInterstitialAd is null when ads were disabled in setView.
        if (mInterstitialAd != null) {
            // Clearing all four listeners stops the instance from calling back into this destroyed
            // activity.
            mInterstitialAd.setAdSourceStatusListener(null);
            mInterstitialAd.setAdDownloadListener(null);
            mInterstitialAd.setAdListener(null);
            mInterstitialAd.setAdMultipleLoadedListener(null);

        }
    }
    /**
     * Builds a new config on each show. The scenario id matches the one passed to entryAdScenario
     * in setView, and the custom ext string travels with the show.
     */
    private ATShowConfig getCpATShowConfig() {
        ATShowConfig.Builder builder  = new ATShowConfig.Builder();
        builder.scenarioId("interstitial_ad_show_1");
        builder.showCustomExt("interstitial_ad_show_custom_ext");
        return builder.build();
    }
}
