package at.telvivex.friseur.friseurapp.helper;

import android.content.Context;
import android.util.Log;

import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.mobile.auth.core.IdentityManager;
import com.amazonaws.mobile.config.AWSConfiguration;
import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBMapper;
import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBScanExpression;
import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.PaginatedList;
import com.amazonaws.models.nosql.AbstimmungDO;
import com.amazonaws.services.dynamodbv2.AmazonDynamoDBClient;

/**
 * Handles Singleton getting
 */
public class VotingProvider {

    // Singleton instance and required fields
    private static final String TAG = "VotingProvider";
    private static VotingProvider instance = null;

    private final Context context;
    private final AWSConfiguration awsConfiguration;

    private AmazonDynamoDBClient dbClient = null;
    private DynamoDBMapper dbMapper = null;

    /**
     * Private constructor; loads the AWS configuration and registers the default IdentityManager.
     * @param context current context
     */
    private VotingProvider(Context context) {
        this.context = context;
        this.awsConfiguration = new AWSConfiguration(context);
        // This sets the process-wide default that getIdentityManager returns. getDynamoDBMapper
        // takes its credentials from it, so this must run before the mapper is built.
        IdentityManager.setDefaultIdentityManager(new IdentityManager(context, awsConfiguration));
    }

    public void persistVoting(AbstimmungDO item) {
        Log.e(TAG, "persistVoting");
        Log.e(TAG, item.toString());
        Log.e(TAG, item.getUserId());
        // The record is stored under its userId. Saving an item whose userId already exists writes
        // over that record's mapped values.
        getDynamoDBMapper().save(item);
    }

    /**
     * @return the stored voting with the highest numeric userId
     */
    public AbstimmungDO getVotes() {
        // The scan reads the whole table. The PaginatedList fetches further pages from DynamoDB as
        // the loop advances.
        PaginatedList<AbstimmungDO> resultList = getDynamoDBMapper().scan(AbstimmungDO.class, new DynamoDBScanExpression());
        // The seed has userId "0", so an empty table, or one holding only ids below 0, returns
        // this new item with every value left at 0.
        AbstimmungDO biggestVal = new AbstimmungDO();
        biggestVal.setUserId("0");
        for(AbstimmungDO item:resultList){
            // A userId that is not a whole number within int range makes Integer.parseInt throw
            // NumberFormatException and ends the scan. A stored record with userId "0" wins over
            // the seed, so its counts are kept.
            if (Integer.parseInt(item.getUserId()) >= Integer.parseInt(biggestVal.getUserId())){
                biggestVal = item;
            }
        }
        return biggestVal;
    }

    /**
     * @return The DynamoDBMapper associated with this provider.
     */
    public DynamoDBMapper getDynamoDBMapper() {
        // The client and mapper are created on first use and then reused by every later call on
        // this provider.
        if (dbMapper == null) {
            AWSCredentialsProvider credentialsProvider = getIdentityManager()
                    .getCredentialsProvider();
            dbClient = new AmazonDynamoDBClient(credentialsProvider);
            dbMapper = DynamoDBMapper.builder()
                    .awsConfiguration(awsConfiguration)
                    .dynamoDBClient(dbClient)
                    .build();
        }
        return dbMapper;
    }

    /**
     * Returns an instance of VotingProvider.
     *
     * @param context current context
     * @return VotingProvider instance
     */
    public static VotingProvider getInstance(Context context) {
        // The first context passed fixes the AWS configuration for the whole process. Later
        // callers get the same instance, whatever context they pass.
        if(instance == null) {
            instance = new VotingProvider(context);
        }
        return instance;
    }

    /**
     * Returns the default IdentityManager.
     *
     * @return Identity Manager
     */
    public IdentityManager getIdentityManager() {
        return IdentityManager.getDefaultIdentityManager();
    }
}
